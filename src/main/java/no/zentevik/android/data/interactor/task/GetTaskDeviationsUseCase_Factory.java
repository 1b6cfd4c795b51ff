/*
 * Supplies GetTaskDeviationsUseCase instances for Dagger. Each get() builds a new use case from
 * the current DatabaseManager provider value, then runs the members injector on it before
 * returning it.
 */
package no.zentevik.android.data.interactor.task;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import no.zentevik.android.data.database.DatabaseManager;

public final class GetTaskDeviationsUseCase_Factory implements Factory<GetTaskDeviationsUseCase> {
  private final MembersInjector<GetTaskDeviationsUseCase> getTaskDeviationsUseCaseMembersInjector;

  private final javax.inject.Provider<DatabaseManager> databaseManagerProvider;

  public GetTaskDeviationsUseCase_Factory(
      MembersInjector<GetTaskDeviationsUseCase> getTaskDeviationsUseCaseMembersInjector,
      javax.inject.Provider<DatabaseManager> databaseManagerProvider) {
    this.getTaskDeviationsUseCaseMembersInjector = getTaskDeviationsUseCaseMembersInjector;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public GetTaskDeviationsUseCase get() {
    // The constructor runs first and field injection second, so injected members land on an
    // already built object. Every call returns a new instance, because nothing is cached here.
    return MembersInjectors.injectMembers(
        getTaskDeviationsUseCaseMembersInjector,
        new GetTaskDeviationsUseCase(databaseManagerProvider.get()));
  }

  /**
   * Static entry point that wraps both dependencies in a factory without calling either of them;
   * the provider is first read when get() runs.
   */
  public static Factory<GetTaskDeviationsUseCase> create(
      MembersInjector<GetTaskDeviationsUseCase> getTaskDeviationsUseCaseMembersInjector,
      javax.inject.Provider<DatabaseManager> databaseManagerProvider) {
    return new GetTaskDeviationsUseCase_Factory(
        getTaskDeviationsUseCaseMembersInjector, databaseManagerProvider);
  }
}

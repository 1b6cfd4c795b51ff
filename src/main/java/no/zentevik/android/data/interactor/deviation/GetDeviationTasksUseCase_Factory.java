/*
 * Provides GetDeviationTasksUseCase. Each get() builds a new use case around the DatabaseManager
 * from its provider and hands it to the members injector. create is the static way to make this
 * factory from the injector and the provider.
 */
package no.zentevik.android.data.interactor.deviation;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import no.zentevik.android.data.database.DatabaseManager;

public final class GetDeviationTasksUseCase_Factory implements Factory<GetDeviationTasksUseCase> {
  private final MembersInjector<GetDeviationTasksUseCase> getDeviationTasksUseCaseMembersInjector;

  private final Provider<DatabaseManager> databaseManagerProvider;

  public GetDeviationTasksUseCase_Factory(
      MembersInjector<GetDeviationTasksUseCase> getDeviationTasksUseCaseMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider) {
    this.getDeviationTasksUseCaseMembersInjector = getDeviationTasksUseCaseMembersInjector;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public GetDeviationTasksUseCase get() {
    // Construction comes first, so the injector works on a complete object. The provider is
    // queried again on every call.
    return MembersInjectors.injectMembers(
        getDeviationTasksUseCaseMembersInjector,
        new GetDeviationTasksUseCase(databaseManagerProvider.get()));
  }

  public static Factory<GetDeviationTasksUseCase> create(
      MembersInjector<GetDeviationTasksUseCase> getDeviationTasksUseCaseMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new GetDeviationTasksUseCase_Factory(
        getDeviationTasksUseCaseMembersInjector, databaseManagerProvider);
  }
}

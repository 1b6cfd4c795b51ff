/*
 * Supplies GetTaskUseCase instances for Dagger. Each get() reads the chosen-server, API and
 * database providers, passes the values to the constructor, and runs the members injector on the
 * new object.
 */
package no.zentevik.android.data.interactor.task;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.common.GetChosenServerUseCase;

public final class GetTaskUseCase_Factory implements Factory<GetTaskUseCase> {
  /**
   * Sets any injectable fields after construction.
   */
  private final MembersInjector<GetTaskUseCase> getTaskUseCaseMembersInjector;

  private final javax.inject.Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider;

  private final javax.inject.Provider<ApiManager> apiManagerProvider;

  private final javax.inject.Provider<DatabaseManager> databaseManagerProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get() runs.
   */
  public GetTaskUseCase_Factory(
      MembersInjector<GetTaskUseCase> getTaskUseCaseMembersInjector,
      javax.inject.Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider,
      javax.inject.Provider<ApiManager> apiManagerProvider,
      javax.inject.Provider<DatabaseManager> databaseManagerProvider) {
    this.getTaskUseCaseMembersInjector = getTaskUseCaseMembersInjector;
    this.getChosenServerUseCaseProvider = getChosenServerUseCaseProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public GetTaskUseCase get() {
    // The three providers are read in constructor order, and injection follows construction, so a
    // new, fully injected instance comes back on every call.
    return MembersInjectors.injectMembers(
        getTaskUseCaseMembersInjector,
        new GetTaskUseCase(
            getChosenServerUseCaseProvider.get(),
            apiManagerProvider.get(),
            databaseManagerProvider.get()));
  }

  /**
   * Static entry point with the same arguments as the constructor.
   */
  public static Factory<GetTaskUseCase> create(
      MembersInjector<GetTaskUseCase> getTaskUseCaseMembersInjector,
      javax.inject.Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider,
      javax.inject.Provider<ApiManager> apiManagerProvider,
      javax.inject.Provider<DatabaseManager> databaseManagerProvider) {
    return new GetTaskUseCase_Factory(
        getTaskUseCaseMembersInjector,
        getChosenServerUseCaseProvider,
        apiManagerProvider,
        databaseManagerProvider);
  }
}

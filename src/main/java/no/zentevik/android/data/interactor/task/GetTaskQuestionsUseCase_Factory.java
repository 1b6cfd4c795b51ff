package no.zentevik.android.data.interactor.task;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.common.GetChosenServerUseCase;

/**
 * Dagger factory for GetTaskQuestionsUseCase; it holds providers, not instances, so each get() can
 * receive the dependencies current at that call.
 */
public final class GetTaskQuestionsUseCase_Factory implements Factory<GetTaskQuestionsUseCase> {
  private final MembersInjector<GetTaskQuestionsUseCase> getTaskQuestionsUseCaseMembersInjector;

  private final javax.inject.Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider;

  private final javax.inject.Provider<ApiManager> apiManagerProvider;

  private final javax.inject.Provider<DatabaseManager> databaseManagerProvider;

  public GetTaskQuestionsUseCase_Factory(
      MembersInjector<GetTaskQuestionsUseCase> getTaskQuestionsUseCaseMembersInjector,
      javax.inject.Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider,
      javax.inject.Provider<ApiManager> apiManagerProvider,
      javax.inject.Provider<DatabaseManager> databaseManagerProvider) {
    this.getTaskQuestionsUseCaseMembersInjector = getTaskQuestionsUseCaseMembersInjector;
    this.getChosenServerUseCaseProvider = getChosenServerUseCaseProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public GetTaskQuestionsUseCase get() {
    // A new use case is created on every call, its three constructor arguments taken from the
    // providers in constructor order, and the members injector runs on it before it is returned.
    return MembersInjectors.injectMembers(
        getTaskQuestionsUseCaseMembersInjector,
        new GetTaskQuestionsUseCase(
            getChosenServerUseCaseProvider.get(),
            apiManagerProvider.get(),
            databaseManagerProvider.get()));
  }

  /**
   * Static wiring entry; it only wraps the given injector and providers and reads none of them.
   */
  public static Factory<GetTaskQuestionsUseCase> create(
      MembersInjector<GetTaskQuestionsUseCase> getTaskQuestionsUseCaseMembersInjector,
      javax.inject.Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider,
      javax.inject.Provider<ApiManager> apiManagerProvider,
      javax.inject.Provider<DatabaseManager> databaseManagerProvider) {
    return new GetTaskQuestionsUseCase_Factory(
        getTaskQuestionsUseCaseMembersInjector,
        getChosenServerUseCaseProvider,
        apiManagerProvider,
        databaseManagerProvider);
  }
}

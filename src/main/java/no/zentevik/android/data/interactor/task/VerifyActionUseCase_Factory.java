/*
 * Dagger factory for VerifyActionUseCase. Each get() fetches the server lookup, the API manager
 * and the database manager from their providers and constructs the use case with them in that
 * order. It then runs the members injector on the result. create() just stores the four arguments.
 */
package no.zentevik.android.data.interactor.task;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.common.GetChosenServerUseCase;

import javax.inject.Provider;

public final class VerifyActionUseCase_Factory implements Factory<VerifyActionUseCase> {
  /**
   * Runs on the use case after it is constructed, so the constructor arguments are set before any
   * member injection.
   */
  private final MembersInjector<VerifyActionUseCase> verifyActionUseCaseMembersInjector;

  private final Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  public VerifyActionUseCase_Factory(
      MembersInjector<VerifyActionUseCase> verifyActionUseCaseMembersInjector,
      Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    this.verifyActionUseCaseMembersInjector = verifyActionUseCaseMembersInjector;
    this.getChosenServerUseCaseProvider = getChosenServerUseCaseProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public VerifyActionUseCase get() {
    // A new use case is made on every call, so the field holding the verify request is never
    // shared between objects from separate get() calls.
    return MembersInjectors.injectMembers(
        verifyActionUseCaseMembersInjector,
        new VerifyActionUseCase(
            getChosenServerUseCaseProvider.get(),
            apiManagerProvider.get(),
            databaseManagerProvider.get())
    );
  }

  public static Factory<VerifyActionUseCase> create(
      MembersInjector<VerifyActionUseCase> verifyActionUseCaseMembersInjector,
      Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    // No provider is queried until get() is called.
    return new VerifyActionUseCase_Factory(verifyActionUseCaseMembersInjector, getChosenServerUseCaseProvider, apiManagerProvider, databaseManagerProvider);
  }
}

/*
 * Creates GetUsersUseCase instances for Dagger. On each get() it takes the chosen-server use case,
 * API manager and database manager from their providers, calls the constructor with them in that
 * order, and runs the members injector on the new object before returning it. create() offers the
 * same construction as a static method.
 */
package no.zentevik.android.data.interactor.common;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;

public final class GetUsersUseCase_Factory implements Factory<GetUsersUseCase> {
  /**
   * Applies field or method injection to each instance after the constructor runs.
   */
  private final MembersInjector<GetUsersUseCase> getUsersUseCaseMembersInjector;

  private final Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  public GetUsersUseCase_Factory(
      MembersInjector<GetUsersUseCase> getUsersUseCaseMembersInjector,
      Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    this.getUsersUseCaseMembersInjector = getUsersUseCaseMembersInjector;
    this.getChosenServerUseCaseProvider = getChosenServerUseCaseProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public GetUsersUseCase get() {
    // A new use case is built per call; whether its dependencies are shared depends on the
    // providers' bindings.
    return MembersInjectors.injectMembers(
        getUsersUseCaseMembersInjector,
        new GetUsersUseCase(
            getChosenServerUseCaseProvider.get(),
            apiManagerProvider.get(),
            databaseManagerProvider.get()));
  }

  /**
   * Same arguments and order as the constructor.
   */
  public static Factory<GetUsersUseCase> create(
      MembersInjector<GetUsersUseCase> getUsersUseCaseMembersInjector,
      Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new GetUsersUseCase_Factory(
        getUsersUseCaseMembersInjector,
        getChosenServerUseCaseProvider,
        apiManagerProvider,
        databaseManagerProvider);
  }
}

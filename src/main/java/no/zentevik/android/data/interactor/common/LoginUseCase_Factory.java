/*
 * Supplies LoginUseCase instances for dependency injection. It keeps a member injector and one
 * Provider per constructor argument. Each get() resolves all five providers, constructs a new
 * LoginUseCase and runs the member injector on it. create is a static shortcut to the constructor.
 */
package no.zentevik.android.data.interactor.common;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.preferences.SharedPreferencesManager;

public final class LoginUseCase_Factory implements Factory<LoginUseCase> {
  private final MembersInjector<LoginUseCase> loginUseCaseMembersInjector;

  private final Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider;

  /**
   * Resolved on every get(); this factory does not cache the LoadStartupDataUseCase it hands to
   * each new LoginUseCase.
   */
  private final Provider<LoadStartupDataUseCase> loadStartupDataUseCaseProvider;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  /**
   * Only stores the providers; no dependency is created until get() is called.
   */
  public LoginUseCase_Factory(
      MembersInjector<LoginUseCase> loginUseCaseMembersInjector,
      Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider,
      Provider<LoadStartupDataUseCase> loadStartupDataUseCaseProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.loginUseCaseMembersInjector = loginUseCaseMembersInjector;
    this.getChosenServerUseCaseProvider = getChosenServerUseCaseProvider;
    this.loadStartupDataUseCaseProvider = loadStartupDataUseCaseProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public LoginUseCase get() {
    // Provider values are passed positionally, matching the LoginUseCase constructor order. Every
    // argument here has a distinct type, so a mismatch fails to compile.
    return MembersInjectors.injectMembers(
        loginUseCaseMembersInjector,
        new LoginUseCase(
            getChosenServerUseCaseProvider.get(),
            loadStartupDataUseCaseProvider.get(),
            apiManagerProvider.get(),
            databaseManagerProvider.get(),
            sharedPreferencesManagerProvider.get()));
  }

  /**
   * Takes the same parameters in the same order as the constructor and hides the concrete type
   * behind Factory.
   */
  public static Factory<LoginUseCase> create(
      MembersInjector<LoginUseCase> loginUseCaseMembersInjector,
      Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider,
      Provider<LoadStartupDataUseCase> loadStartupDataUseCaseProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new LoginUseCase_Factory(
        loginUseCaseMembersInjector,
        getChosenServerUseCaseProvider,
        loadStartupDataUseCaseProvider,
        apiManagerProvider,
        databaseManagerProvider,
        sharedPreferencesManagerProvider);
  }
}

/*
 * Creates GetSitesUseCase instances for Dagger. Each get() reads the API manager, database manager
 * and shared-preferences manager from their providers, constructs the use case with them, then
 * applies the members injector to the result. create() is a static form of the constructor.
 */
package no.zentevik.android.data.interactor.common;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.preferences.SharedPreferencesManager;

public final class GetSitesUseCase_Factory implements Factory<GetSitesUseCase> {
  /**
   * Runs field or method injection on each new instance after construction.
   */
  private final MembersInjector<GetSitesUseCase> getSitesUseCaseMembersInjector;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  /**
   * Its value is passed to the GetSitesUseCase constructor on every get().
   */
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public GetSitesUseCase_Factory(
      MembersInjector<GetSitesUseCase> getSitesUseCaseMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.getSitesUseCaseMembersInjector = getSitesUseCaseMembersInjector;
    this.apiManagerProvider = apiManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public GetSitesUseCase get() {
    // Returns a new use case per call; sharing of the dependencies depends on the scope of their
    // providers.
    return MembersInjectors.injectMembers(
        getSitesUseCaseMembersInjector,
        new GetSitesUseCase(
            apiManagerProvider.get(),
            databaseManagerProvider.get(),
            sharedPreferencesManagerProvider.get()));
  }

  /**
   * Same arguments and order as the constructor.
   */
  public static Factory<GetSitesUseCase> create(
      MembersInjector<GetSitesUseCase> getSitesUseCaseMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new GetSitesUseCase_Factory(
        getSitesUseCaseMembersInjector,
        apiManagerProvider,
        databaseManagerProvider,
        sharedPreferencesManagerProvider);
  }
}

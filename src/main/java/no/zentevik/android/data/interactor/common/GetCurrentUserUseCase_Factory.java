/*
 * Builds GetCurrentUserUseCase objects for Dagger. get() takes the database and preferences
 * managers from their providers, constructs the use case with them and passes it through the
 * members injector before returning it. create() is the static entry that wraps the three
 * collaborators in a factory.
 */
package no.zentevik.android.data.interactor.common;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.preferences.SharedPreferencesManager;

public final class GetCurrentUserUseCase_Factory implements Factory<GetCurrentUserUseCase> {
  private final MembersInjector<GetCurrentUserUseCase> getCurrentUserUseCaseMembersInjector;
  private final Provider<DatabaseManager> databaseManagerProvider;
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public GetCurrentUserUseCase_Factory(
      MembersInjector<GetCurrentUserUseCase> getCurrentUserUseCaseMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.getCurrentUserUseCaseMembersInjector = getCurrentUserUseCaseMembersInjector;
    this.databaseManagerProvider = databaseManagerProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public GetCurrentUserUseCase get() {
    // Each call to get() asks both providers again and returns a new instance.
    // MembersInjectors.injectMembers runs the injector on that instance and hands the same
    // instance back.
    return MembersInjectors.injectMembers(
        getCurrentUserUseCaseMembersInjector,
        new GetCurrentUserUseCase(databaseManagerProvider.get(), sharedPreferencesManagerProvider.get()));
  }

  public static Factory<GetCurrentUserUseCase> create(
      MembersInjector<GetCurrentUserUseCase> getCurrentUserUseCaseMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    // Only stores the arguments; no provider is asked for a value until get() is called.
    return new GetCurrentUserUseCase_Factory(
        getCurrentUserUseCaseMembersInjector, databaseManagerProvider, sharedPreferencesManagerProvider);
  }
}

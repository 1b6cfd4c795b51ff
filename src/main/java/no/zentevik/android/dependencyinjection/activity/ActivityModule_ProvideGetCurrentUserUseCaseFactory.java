/*
 * Gives Dagger the UseCase from ActivityModule.provideGetCurrentUserUseCase, which combines a
 * DatabaseManager and a SharedPreferencesManager. Both are kept as Providers and fetched on each
 * get(). create mirrors the constructor and returns the result typed as Factory<UseCase>.
 */
package no.zentevik.android.dependencyinjection.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.UseCase;
import no.zentevik.android.data.preferences.SharedPreferencesManager;

public final class ActivityModule_ProvideGetCurrentUserUseCaseFactory implements Factory<UseCase> {
  private final ActivityModule module;

  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public ActivityModule_ProvideGetCurrentUserUseCaseFactory(
      ActivityModule module,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public UseCase get() {
    // The database provider is asked before the preferences provider, following argument order.
    // The module method runs again on every call. A null result throws NullPointerException with
    // the message below instead of being passed on.
    return Preconditions.checkNotNull(
    module.provideGetCurrentUserUseCase(databaseManagerProvider.get(), sharedPreferencesManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UseCase> create(
      ActivityModule module,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new ActivityModule_ProvideGetCurrentUserUseCaseFactory(module, databaseManagerProvider, sharedPreferencesManagerProvider);
  }
}

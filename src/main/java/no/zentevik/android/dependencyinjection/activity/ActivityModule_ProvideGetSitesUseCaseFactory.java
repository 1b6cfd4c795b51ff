/*
 * Supplies a UseCase built by ActivityModule.provideGetSitesUseCase from an ApiManager, a
 * DatabaseManager and a SharedPreferencesManager. The module and providers are captured once at
 * construction. Then get draws one value from each provider in argument order and forwards them to
 * the module method.
 */
package no.zentevik.android.dependencyinjection.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.UseCase;
import no.zentevik.android.data.preferences.SharedPreferencesManager;

public final class ActivityModule_ProvideGetSitesUseCaseFactory implements Factory<UseCase> {
  private final ActivityModule module;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  /**
   * Assigns the final fields and nothing more, so any null argument is only noticed when get uses
   * it.
   */
  public ActivityModule_ProvideGetSitesUseCaseFactory(ActivityModule module, Provider<ApiManager> apiManagerProvider, Provider<DatabaseManager> databaseManagerProvider, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {  
    this.module = module;
    this.apiManagerProvider = apiManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  /**
   * Every call repeats the three provider lookups and the module call, so the result is not reused
   * by this class. A null return throws NullPointerException with the message below.
   */
  @Override
  public UseCase get() {  
    return Preconditions.checkNotNull(
        module.provideGetSitesUseCase(apiManagerProvider.get(), databaseManagerProvider.get(), sharedPreferencesManagerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, returned as Factory.
   */
  public static Factory<UseCase> create(ActivityModule module, Provider<ApiManager> apiManagerProvider, Provider<DatabaseManager> databaseManagerProvider, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {  
    return new ActivityModule_ProvideGetSitesUseCaseFactory(module, apiManagerProvider, databaseManagerProvider, sharedPreferencesManagerProvider);
  }
}

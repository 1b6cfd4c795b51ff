/*
 * Supplies a UseCase from ActivityModule.provideGetServersUseCase, fed with an ApiServerManager
 * and a SharedPreferencesManager. Both providers are kept until get asks each for a value and
 * passes them to the module.
 */
package no.zentevik.android.dependencyinjection.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.zentevik.android.data.api.servers.ApiServerManager;
import no.zentevik.android.data.interactor.UseCase;
import no.zentevik.android.data.preferences.SharedPreferencesManager;

public final class ActivityModule_ProvideGetServersUseCaseFactory implements Factory<UseCase> {
  private final ActivityModule module;

  /**
   * Despite its name, this provider yields an ApiServerManager, not an ApiManager.
   */
  private final Provider<ApiServerManager> apiManagerProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public ActivityModule_ProvideGetServersUseCaseFactory(ActivityModule module, Provider<ApiServerManager> apiManagerProvider, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {  
    this.module = module;
    this.apiManagerProvider = apiManagerProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  /**
   * Resolves both providers on every call, in argument order, with no caching in this class. A
   * null result from the module throws NullPointerException with the message below.
   */
  @Override
  public UseCase get() {  
    return Preconditions.checkNotNull(
        module.provideGetServersUseCase(apiManagerProvider.get(), sharedPreferencesManagerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, exposing only the Factory type.
   */
  public static Factory<UseCase> create(ActivityModule module, Provider<ApiServerManager> apiManagerProvider, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {  
    return new ActivityModule_ProvideGetServersUseCaseFactory(module, apiManagerProvider, sharedPreferencesManagerProvider);
  }
}

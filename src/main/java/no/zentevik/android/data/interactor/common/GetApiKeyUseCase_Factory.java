/*
 * Dagger factory that builds a GetApiKeyUseCase from the SharedPreferencesManager its provider
 * returns, then runs the members injector over the new object. Each get() asks the provider again
 * and returns a new use case. create() only wraps the injector and provider in a new factory.
 */
package no.zentevik.android.data.interactor.common;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import no.zentevik.android.data.preferences.SharedPreferencesManager;

public final class GetApiKeyUseCase_Factory implements Factory<GetApiKeyUseCase> {
  private final MembersInjector<GetApiKeyUseCase> getApiKeyUseCaseMembersInjector;
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public GetApiKeyUseCase_Factory(MembersInjector<GetApiKeyUseCase> getApiKeyUseCaseMembersInjector, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {  
    this.getApiKeyUseCaseMembersInjector = getApiKeyUseCaseMembersInjector;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public GetApiKeyUseCase get() {  
    // The constructor runs before member injection, so the injector can only add to or overwrite
    // fields that the constructor has already set.
    return MembersInjectors.injectMembers(getApiKeyUseCaseMembersInjector, new GetApiKeyUseCase(sharedPreferencesManagerProvider.get()));
  }

  public static Factory<GetApiKeyUseCase> create(MembersInjector<GetApiKeyUseCase> getApiKeyUseCaseMembersInjector, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new GetApiKeyUseCase_Factory(getApiKeyUseCaseMembersInjector, sharedPreferencesManagerProvider);
  }
}

/*
 * Creates GetChosenServerUseCase objects for Dagger. Each get() draws an ApiEndpoint and a
 * SharedPreferencesManager from the stored providers, constructs a new use case and runs member
 * injection on it.
 */
package no.zentevik.android.data.interactor.common;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import no.zentevik.android.data.api.main.ApiEndpoint;
import no.zentevik.android.data.preferences.SharedPreferencesManager;

public final class GetChosenServerUseCase_Factory implements Factory<GetChosenServerUseCase> {
  private final MembersInjector<GetChosenServerUseCase> getChosenServerUseCaseMembersInjector;

  private final Provider<ApiEndpoint> apiEndpointProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public GetChosenServerUseCase_Factory(MembersInjector<GetChosenServerUseCase> getChosenServerUseCaseMembersInjector, Provider<ApiEndpoint> apiEndpointProvider, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {  
    this.getChosenServerUseCaseMembersInjector = getChosenServerUseCaseMembersInjector;
    this.apiEndpointProvider = apiEndpointProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public GetChosenServerUseCase get() {  
    // Member injection follows construction. Each new instance writes to whatever ApiEndpoint the
    // provider returns, so instances share endpoint state exactly when the provider hands out the
    // same object.
    return MembersInjectors.injectMembers(
        getChosenServerUseCaseMembersInjector,
        new GetChosenServerUseCase(apiEndpointProvider.get(), sharedPreferencesManagerProvider.get()));
  }

  /**
   * Static entry point that only wraps the arguments; nothing is resolved until get().
   */
  public static Factory<GetChosenServerUseCase> create(MembersInjector<GetChosenServerUseCase> getChosenServerUseCaseMembersInjector, Provider<ApiEndpoint> apiEndpointProvider, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {  
    return new GetChosenServerUseCase_Factory(getChosenServerUseCaseMembersInjector, apiEndpointProvider, sharedPreferencesManagerProvider);
  }
}

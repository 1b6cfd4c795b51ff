/*
 * Dagger factory that pulls an ApiRequests from the injected provider each time get() is called
 * and wraps it in a new ApiManager.
 */
package no.zentevik.android.data.api.main;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that creates {@link ApiManager}.
 */
public final class ApiManager_Factory implements Factory<ApiManager> {
  private final Provider<ApiRequests> apiRequestsProvider;

  public ApiManager_Factory(Provider<ApiRequests> apiRequestsProvider) {
    this.apiRequestsProvider = apiRequestsProvider;
  }

  @Override
  public ApiManager get() {
    return new ApiManager(apiRequestsProvider.get());
  }

  /**
   * Static entry point that builds the factory from a provider, the same as calling the
   * constructor.
   */
  public static Factory<ApiManager> create(Provider<ApiRequests> apiRequestsProvider) {
    return new ApiManager_Factory(apiRequestsProvider);
  }
}

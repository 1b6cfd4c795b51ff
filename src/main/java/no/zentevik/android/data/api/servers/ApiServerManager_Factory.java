/*
 * Lets Dagger build ApiServerManager. create wraps a provider of ApiServerRequests, and each get
 * asks that provider for a requests object and hands it to a new manager, so nothing is cached
 * here.
 */
package no.zentevik.android.data.api.servers;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that creates {@link ApiServerManager}.
 */
public final class ApiServerManager_Factory implements Factory<ApiServerManager> {
  private final Provider<ApiServerRequests> apiServerRequestsProvider;

  public ApiServerManager_Factory(Provider<ApiServerRequests> apiServerRequestsProvider) {
    this.apiServerRequestsProvider = apiServerRequestsProvider;
  }

  @Override
  public ApiServerManager get() {
    // Returns a new ApiServerManager on every call.
    return new ApiServerManager(apiServerRequestsProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor directly.
   */
  public static Factory<ApiServerManager> create(Provider<ApiServerRequests> apiServerRequestsProvider) {
    return new ApiServerManager_Factory(apiServerRequestsProvider);
  }
}

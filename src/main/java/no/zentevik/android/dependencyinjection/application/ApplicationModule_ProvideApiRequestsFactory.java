/*
 * Supplies ApiRequests: get() resolves the endpoint, the cookie interceptor and the call adapter
 * factory from three providers and passes them to provideApiRequests, which delegates to
 * ApiFactory.makeApiRequests. Only references are stored at construction, and the three
 * dependencies are resolved again on each get(). Nothing is cached, so repeated calls go back to
 * ApiFactory each time.
 */
package no.zentevik.android.dependencyinjection.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.zentevik.android.data.api.main.ApiEndpoint;
import no.zentevik.android.data.api.main.ApiRequests;
import no.zentevik.android.data.api.main.CookiesInterceptor;

import retrofit2.CallAdapter;

public final class ApplicationModule_ProvideApiRequestsFactory
    implements Factory<ApiRequests> {
  private final ApplicationModule module;

  private final Provider<ApiEndpoint> apiEndpointProvider;

  private final Provider<CookiesInterceptor> cookiesInterceptorProvider;

  private final Provider<CallAdapter.Factory> callFactoryProvider;

  public ApplicationModule_ProvideApiRequestsFactory(
      ApplicationModule module,
      Provider<ApiEndpoint> apiEndpointProvider,
      Provider<CookiesInterceptor> cookiesInterceptorProvider,
      Provider<CallAdapter.Factory> callFactoryProvider) {
    this.module = module;
    this.apiEndpointProvider = apiEndpointProvider;
    this.cookiesInterceptorProvider = cookiesInterceptorProvider;
    this.callFactoryProvider = callFactoryProvider;
  }

  /**
   * Arguments resolve left to right: endpoint first, then interceptor, then call adapter factory.
   * If one of those providers throws, the later ones are not queried. A null result from the
   * module raises a NullPointerException.
   */
  @Override
  public ApiRequests get() {
    return Preconditions.checkNotNull(
        module.provideApiRequests(
            apiEndpointProvider.get(),
            cookiesInterceptorProvider.get(),
            callFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiRequests> create(
      ApplicationModule module,
      Provider<ApiEndpoint> apiEndpointProvider,
      Provider<CookiesInterceptor> cookiesInterceptorProvider,
      Provider<CallAdapter.Factory> callFactoryProvider) {
    return new ApplicationModule_ProvideApiRequestsFactory(
        module,
        apiEndpointProvider,
        cookiesInterceptorProvider,
        callFactoryProvider);
  }
}

/*
 * Supplies ApiManager by resolving ApiRequests from its provider on every get() and passing it to
 * provideApiManager, which builds a new ApiManager around it. The constructor and create only
 * store references.
 */
package no.zentevik.android.dependencyinjection.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.api.main.ApiRequests;

public final class ApplicationModule_ProvideApiManagerFactory
    implements Factory<ApiManager> {
  private final ApplicationModule module;

  private final Provider<ApiRequests> apiRequestsProvider;

  public ApplicationModule_ProvideApiManagerFactory(
      ApplicationModule module,
      Provider<ApiRequests> apiRequestsProvider) {
    this.module = module;
    this.apiRequestsProvider = apiRequestsProvider;
  }

  /**
   * The ApiRequests provider is queried before the module method runs. A null return from the
   * module throws a NullPointerException with the message below.
   */
  @Override
  public ApiManager get() {
    return Preconditions.checkNotNull(
        module.provideApiManager(apiRequestsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiManager> create(
      ApplicationModule module,
      Provider<ApiRequests> apiRequestsProvider) {
    return new ApplicationModule_ProvideApiManagerFactory(module, apiRequestsProvider);
  }
}

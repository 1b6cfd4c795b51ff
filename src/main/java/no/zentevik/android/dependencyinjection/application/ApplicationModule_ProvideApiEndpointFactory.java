/*
 * Factory whose get() calls provideApiEndpoint and throws a NullPointerException on a null result.
 * Nothing is cached here, so each call returns the new ApiEndpoint the module constructs.
 */
package no.zentevik.android.dependencyinjection.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.zentevik.android.data.api.main.ApiEndpoint;

public final class ApplicationModule_ProvideApiEndpointFactory
    implements Factory<ApiEndpoint> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApiEndpointFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ApiEndpoint get() {
    return Preconditions.checkNotNull(
        module.provideApiEndpoint(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiEndpoint> create(ApplicationModule module) {
    return new ApplicationModule_ProvideApiEndpointFactory(module);
  }
}

/*
 * Dagger factory that delegates to ActivityModule.provideApiServerRequests and rejects a null
 * result with Preconditions.checkNotNull, which throws a NullPointerException carrying the shown
 * message.
 */
package no.zentevik.android.dependencyinjection.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.zentevik.android.data.api.servers.ApiServerRequests;

public final class ActivityModule_ProvideApiServerRequestsFactory implements Factory<ApiServerRequests> {
  private final ActivityModule module;

  public ActivityModule_ProvideApiServerRequestsFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public ApiServerRequests get() {
    // This factory caches nothing, so each get() calls the module again and returns whatever that
    // call yields.
    return Preconditions.checkNotNull(
        module.provideApiServerRequests(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiServerRequests> create(ActivityModule module) {
    return new ActivityModule_ProvideApiServerRequestsFactory(module);
  }
}

/*
 * Dagger factory held in a single enum constant; each get call returns a new ApiEndpoint.
 */
package no.zentevik.android.data.api.main;

import dagger.internal.Factory;

public enum ApiEndpoint_Factory implements Factory<ApiEndpoint> {
  INSTANCE;

  @Override
  public ApiEndpoint get() {
    return new ApiEndpoint();
  }

  public static Factory<ApiEndpoint> create() {
    return INSTANCE;
  }
}

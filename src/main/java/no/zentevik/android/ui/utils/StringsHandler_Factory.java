/*
 * Builds StringsHandler objects from an injected Context provider. Each get call asks the provider
 * for a Context and wraps it in a new StringsHandler; create only wraps the provider.
 */
package no.zentevik.android.ui.utils;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class StringsHandler_Factory implements Factory<StringsHandler> {
  private final Provider<Context> contextProvider;

  public StringsHandler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StringsHandler get() {
    return new StringsHandler(contextProvider.get());
  }

  public static Factory<StringsHandler> create(
      Provider<Context> contextProvider) {
    return new StringsHandler_Factory(contextProvider);
  }
}

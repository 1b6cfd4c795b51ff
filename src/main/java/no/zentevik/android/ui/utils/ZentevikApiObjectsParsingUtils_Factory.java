/*
 * Injection factory that creates a new ZentevikApiObjectsParsingUtils on each get(), taking the
 * context from the provider at that moment; create wraps a provider in a new factory.
 */
package no.zentevik.android.ui.utils;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class ZentevikApiObjectsParsingUtils_Factory implements Factory<ZentevikApiObjectsParsingUtils> {
  private final Provider<Context> contextProvider;

  public ZentevikApiObjectsParsingUtils_Factory(Provider<Context> contextProvider) {  
    this.contextProvider = contextProvider;
  }

  @Override public ZentevikApiObjectsParsingUtils get() {  
    return new ZentevikApiObjectsParsingUtils(contextProvider.get());  
  }

  public static Factory<ZentevikApiObjectsParsingUtils> create(Provider<Context> contextProvider) {  
    return new ZentevikApiObjectsParsingUtils_Factory(contextProvider);
  }
}

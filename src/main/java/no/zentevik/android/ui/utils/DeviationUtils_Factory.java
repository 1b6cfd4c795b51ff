/*
 * Injection factory that builds a new DeviationUtils on each get(), pulling its parsing utils from
 * the given provider at that moment; create only wraps the provider in a new factory.
 */
package no.zentevik.android.ui.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviationUtils_Factory implements Factory<DeviationUtils> {
  private final Provider<ZentevikApiObjectsParsingUtils> utilsProvider;

  public DeviationUtils_Factory(Provider<ZentevikApiObjectsParsingUtils> utilsProvider) {  
    this.utilsProvider = utilsProvider;
  }

  @Override public DeviationUtils get() {  
    return new DeviationUtils(utilsProvider.get());  
  }

  public static Factory<DeviationUtils> create(Provider<ZentevikApiObjectsParsingUtils> utilsProvider) {  
    return new DeviationUtils_Factory(utilsProvider);
  }
}

/*
 * Binds DeviationUtils to the module's provideDeviationUtils method. The constructor and create
 * only store the module and the parsing-utils provider, so nothing is resolved before get().
 */
package no.zentevik.android.dependencyinjection.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.zentevik.android.ui.utils.DeviationUtils;
import no.zentevik.android.ui.utils.ZentevikApiObjectsParsingUtils;

/**
 * Resolves ZentevikApiObjectsParsingUtils on each get() and wraps it in a new DeviationUtils. A null
 * result throws NullPointerException.
 */
public final class ApplicationModule_ProvideDeviationUtilsFactory
    implements Factory<DeviationUtils> {
  private final ApplicationModule module;

  /**
   * Supplies the ZentevikApiObjectsParsingUtils that each DeviationUtils is built on; it is asked
   * once per get() call.
   */
  private final Provider<ZentevikApiObjectsParsingUtils> utilsProvider;

  public ApplicationModule_ProvideDeviationUtilsFactory(
      ApplicationModule module,
      Provider<ZentevikApiObjectsParsingUtils> utilsProvider) {
    this.module = module;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public DeviationUtils get() {
    return Preconditions.checkNotNull(
        module.provideDeviationUtils(utilsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor that returns only the Factory<DeviationUtils> interface.
   */
  public static Factory<DeviationUtils> create(
      ApplicationModule module,
      Provider<ZentevikApiObjectsParsingUtils> utilsProvider) {
    return new ApplicationModule_ProvideDeviationUtilsFactory(module, utilsProvider);
  }
}

/*
 * Supplies ZentevikApiObjectsParsingUtils by calling the module's
 * provideZentevikApiObjectsParsingUtils with a freshly resolved Context on every get().
 * Construction only stores the module and the provider.
 */
package no.zentevik.android.dependencyinjection.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import javax.inject.Provider;

import no.zentevik.android.ui.utils.ZentevikApiObjectsParsingUtils;

/**
 * contextProvider is typed as plain Provider<Context>. Which Context it returns depends on the
 * provider passed in, and the module passes it straight to ZentevikApiObjectsParsingUtils.
 */
public final class ApplicationModule_ProvideZentevikApiObjectsParsingUtilsFactory
    implements Factory<ZentevikApiObjectsParsingUtils> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideZentevikApiObjectsParsingUtilsFactory(
      ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * The Context is resolved before the module method runs. A null return from the module becomes a
   * NullPointerException carrying the message below, and nothing is cached between calls.
   */
  @Override
  public ZentevikApiObjectsParsingUtils get() {
    return Preconditions.checkNotNull(
        module.provideZentevikApiObjectsParsingUtils(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor that returns only the Factory interface.
   */
  public static Factory<ZentevikApiObjectsParsingUtils> create(
      ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideZentevikApiObjectsParsingUtilsFactory(module, contextProvider);
  }
}

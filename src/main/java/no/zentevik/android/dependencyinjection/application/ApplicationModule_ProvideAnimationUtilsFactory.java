/*
 * Factory whose get() calls provideAnimationUtils and rejects a null result with a
 * NullPointerException. It keeps no instance, so each get() returns whatever the module builds,
 * which is a new AnimUtils.
 */
package no.zentevik.android.dependencyinjection.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.zentevik.android.ui.utils.AnimUtils;

public final class ApplicationModule_ProvideAnimationUtilsFactory
    implements Factory<AnimUtils> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAnimationUtilsFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AnimUtils get() {
    return Preconditions.checkNotNull(
        module.provideAnimationUtils(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnimUtils> create(ApplicationModule module) {
    return new ApplicationModule_ProvideAnimationUtilsFactory(module);
  }
}

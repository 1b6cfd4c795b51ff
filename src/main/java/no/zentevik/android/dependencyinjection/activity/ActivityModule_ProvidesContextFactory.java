/*
 * Adapts ActivityModule.providesContext to Dagger's Factory interface, calling the module on every
 * get with no caching.
 */
package no.zentevik.android.dependencyinjection.activity;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the activity Context, which is the Activity held by the module.
 */
public final class ActivityModule_ProvidesContextFactory implements Factory<Context> {
  private final ActivityModule module;

  public ActivityModule_ProvidesContextFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // A null from providesContext ends in a NullPointerException carrying this message instead of
    // reaching the injected class.
    return Preconditions.checkNotNull(
        module.providesContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(ActivityModule module) {
    return new ActivityModule_ProvidesContextFactory(module);
  }
}

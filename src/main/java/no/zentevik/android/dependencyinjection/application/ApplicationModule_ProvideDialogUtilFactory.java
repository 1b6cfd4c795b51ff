/*
 * Factory whose get() calls provideDialogUtil and throws a NullPointerException on a null result.
 * No instance is cached, so each call gets the new DialogUtil the module constructs.
 */
package no.zentevik.android.dependencyinjection.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.zentevik.android.ui.utils.DialogUtil;

public final class ApplicationModule_ProvideDialogUtilFactory
    implements Factory<DialogUtil> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideDialogUtilFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public DialogUtil get() {
    return Preconditions.checkNotNull(
        module.provideDialogUtil(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DialogUtil> create(ApplicationModule module) {
    return new ApplicationModule_ProvideDialogUtilFactory(module);
  }
}

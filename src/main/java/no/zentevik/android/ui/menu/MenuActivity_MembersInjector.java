/*
 * Fills the inherited mDialogUtil field of a MenuActivity from the stored DialogUtil provider. It
 * works either through an injector built by create or through the static injectMDialogUtil, which
 * subclass injectors call to set the same field.
 */
package no.zentevik.android.ui.menu;

import dagger.MembersInjector;
import javax.inject.Provider;

import no.zentevik.android.ui.utils.DialogUtil;

public final class MenuActivity_MembersInjector implements MembersInjector<MenuActivity> {
  private final Provider<DialogUtil> mDialogUtilProvider;

  public MenuActivity_MembersInjector(Provider<DialogUtil> mDialogUtilProvider) {
    this.mDialogUtilProvider = mDialogUtilProvider;
  }

  public static MembersInjector<MenuActivity> create(Provider<DialogUtil> mDialogUtilProvider) {
    return new MenuActivity_MembersInjector(mDialogUtilProvider);
  }

  @Override
  public void injectMembers(MenuActivity instance) {
    // A null activity is rejected before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDialogUtil = mDialogUtilProvider.get();
  }

  public static void injectMDialogUtil(MenuActivity instance, Provider<DialogUtil> mDialogUtilProvider) {
    instance.mDialogUtil = mDialogUtilProvider.get();
  }
}

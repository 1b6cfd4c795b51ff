/*
 * Fills the injected fields of a SettingsActivity from providers: the dialog helper declared in
 * MenuActivity, plus this class's own controller and dialog helper. The constructor and create
 * only store the two providers, and injectMembers does the work. The static inject methods each
 * set one field.
 */
package no.zentevik.android.ui.settings;

import dagger.MembersInjector;
import javax.inject.Provider;

import no.zentevik.android.ui.menu.MenuActivity_MembersInjector;
import no.zentevik.android.ui.utils.DialogUtil;

public final class SettingsActivity_MembersInjector
    implements MembersInjector<SettingsActivity> {
  private final Provider<DialogUtil> mDialogUtilProvider;

  private final Provider<SettingsController> mControllerProvider;

  public SettingsActivity_MembersInjector(
      Provider<DialogUtil> mDialogUtilProvider,
      Provider<SettingsController> mControllerProvider) {
    this.mDialogUtilProvider = mDialogUtilProvider;
    this.mControllerProvider = mControllerProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<DialogUtil> mDialogUtilProvider,
      Provider<SettingsController> mControllerProvider) {
    return new SettingsActivity_MembersInjector(mDialogUtilProvider, mControllerProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // A null target is rejected up front with a NullPointerException, so no provider is asked for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass field is set first through MenuActivity's injector, and the dialog provider
    // is then asked again for this class's own mDialogUtil, so the two fields get one get() call
    // each.
    MenuActivity_MembersInjector.injectMDialogUtil(instance, mDialogUtilProvider);
    instance.mController = mControllerProvider.get();
    instance.mDialogUtil = mDialogUtilProvider.get();
  }

  public static void injectMController(
      SettingsActivity instance, Provider<SettingsController> mControllerProvider) {
    instance.mController = mControllerProvider.get();
  }

  public static void injectMDialogUtil(
      SettingsActivity instance, Provider<DialogUtil> mDialogUtilProvider) {
    instance.mDialogUtil = mDialogUtilProvider.get();
  }
}

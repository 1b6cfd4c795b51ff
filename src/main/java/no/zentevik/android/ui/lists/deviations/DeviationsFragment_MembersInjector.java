/*
 * Dagger member injector that fills DeviationsFragment's mController and dialogUtil from their
 * providers. The factory uses it for new instances, and the activity component uses it for
 * restored ones. Each injection asks the providers again, so the scoping of those providers
 * decides whether fragments share a controller.
 */
package no.zentevik.android.ui.lists.deviations;

import dagger.MembersInjector;

import no.zentevik.android.ui.utils.DialogUtil;

public final class DeviationsFragment_MembersInjector
    implements MembersInjector<DeviationsFragment> {
  private final javax.inject.Provider<DeviationsController> mControllerProvider;
  private final javax.inject.Provider<DialogUtil> dialogUtilProvider;

  public DeviationsFragment_MembersInjector(
      javax.inject.Provider<DeviationsController> mControllerProvider,
      javax.inject.Provider<DialogUtil> dialogUtilProvider) {
    this.mControllerProvider = mControllerProvider;
    this.dialogUtilProvider = dialogUtilProvider;
  }

  public static MembersInjector<DeviationsFragment> create(
      javax.inject.Provider<DeviationsController> mControllerProvider,
      javax.inject.Provider<DialogUtil> dialogUtilProvider) {
    return new DeviationsFragment_MembersInjector(mControllerProvider, dialogUtilProvider);
  }

  /**
   * Fails fast with a NullPointerException on a null instance; otherwise it sets both fields.
   */
  @Override
  public void injectMembers(final DeviationsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mController = mControllerProvider.get();
    instance.dialogUtil = dialogUtilProvider.get();
  }

  /**
   * Static helpers that set one field at a time from a provider, without a null check on the
   * instance.
   */
  public static void injectMController(
      DeviationsFragment instance, javax.inject.Provider<DeviationsController> mControllerProvider) {
    instance.mController = mControllerProvider.get();
  }

  public static void injectDialogUtil(
      DeviationsFragment instance, javax.inject.Provider<DialogUtil> dialogUtilProvider) {
    instance.dialogUtil = dialogUtilProvider.get();
  }
}

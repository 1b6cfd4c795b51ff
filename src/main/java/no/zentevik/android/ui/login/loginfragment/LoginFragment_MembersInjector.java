/*
 * Fills the three injected fields of an existing LoginFragment, namely the controller, dialog
 * helper and resource helper, from their providers. injectMembers assigns all three in one call,
 * while each static inject method sets a single field for callers that inject one field at a time.
 */
package no.zentevik.android.ui.login.loginfragment;

import dagger.MembersInjector;
import javax.inject.Provider;

import no.zentevik.android.ui.utils.DialogUtil;
import no.zentevik.android.ui.utils.ResourceUtil;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<LoginFragmentController> mControllerProvider;
  private final Provider<DialogUtil> mDialogUtilProvider;
  private final Provider<ResourceUtil> mResourceUtilProvider;

  public LoginFragment_MembersInjector(
      Provider<LoginFragmentController> mControllerProvider,
      Provider<DialogUtil> mDialogUtilProvider,
      Provider<ResourceUtil> mResourceUtilProvider) {
    this.mControllerProvider = mControllerProvider;
    this.mDialogUtilProvider = mDialogUtilProvider;
    this.mResourceUtilProvider = mResourceUtilProvider;
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // Rejects a null fragment with an explicit message instead of letting the first assignment
    // fail without one.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call queries the providers again, so whether instances are shared depends on them. The
    // fields are package-private, so these assignments compile only because this class is in the
    // same package.
    instance.mController = mControllerProvider.get();
    instance.mDialogUtil = mDialogUtilProvider.get();
    instance.mResourceUtil = mResourceUtilProvider.get();
  }

  public static MembersInjector<LoginFragment> create(
      Provider<LoginFragmentController> mControllerProvider,
      Provider<DialogUtil> mDialogUtilProvider,
      Provider<ResourceUtil> mResourceUtilProvider) {
    return new LoginFragment_MembersInjector(
        mControllerProvider, mDialogUtilProvider, mResourceUtilProvider);
  }

  public static void injectMController(
      LoginFragment instance, Provider<LoginFragmentController> mControllerProvider) {
    instance.mController = mControllerProvider.get();
  }

  public static void injectMDialogUtil(
      LoginFragment instance, Provider<DialogUtil> mDialogUtilProvider) {
    instance.mDialogUtil = mDialogUtilProvider.get();
  }

  public static void injectMResourceUtil(
      LoginFragment instance, Provider<ResourceUtil> mResourceUtilProvider) {
    instance.mResourceUtil = mResourceUtilProvider.get();
  }
}

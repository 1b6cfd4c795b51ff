/*
 * Fills the four injected fields of FolderChoiceFragment: the controller, the inner list fragment,
 * UiUtils and DialogUtil. injectMembers sets all of them from the providers given at construction,
 * and each static method sets one field from a provider passed per call. The fragment uses the
 * controller and list fragment in onCreateView, so injection must come before its view is created.
 */
package no.zentevik.android.ui.common.choosehelpers.folder;

import dagger.MembersInjector;
import javax.inject.Provider;

import no.zentevik.android.ui.utils.DialogUtil;
import no.zentevik.android.ui.utils.UiUtils;

public final class FolderChoiceFragment_MembersInjector implements MembersInjector<FolderChoiceFragment> {
  private final Provider<FolderChoiceFragmentController> mControllerProvider;

  private final Provider<FolderChoiceInnerFragment> listFragmentProvider;

  private final Provider<UiUtils> uiUtilsProvider;

  private final Provider<DialogUtil> mDialogUtilProvider;

  public FolderChoiceFragment_MembersInjector(
      Provider<FolderChoiceFragmentController> mControllerProvider,
      Provider<FolderChoiceInnerFragment> listFragmentProvider,
      Provider<UiUtils> uiUtilsProvider,
      Provider<DialogUtil> mDialogUtilProvider) {
    this.mControllerProvider = mControllerProvider;
    this.listFragmentProvider = listFragmentProvider;
    this.uiUtilsProvider = uiUtilsProvider;
    this.mDialogUtilProvider = mDialogUtilProvider;
  }

  public static MembersInjector<FolderChoiceFragment> create(
      Provider<FolderChoiceFragmentController> mControllerProvider,
      Provider<FolderChoiceInnerFragment> listFragmentProvider,
      Provider<UiUtils> uiUtilsProvider,
      Provider<DialogUtil> mDialogUtilProvider) {
    return new FolderChoiceFragment_MembersInjector(
        mControllerProvider, listFragmentProvider, uiUtilsProvider, mDialogUtilProvider);
  }

  @Override
  public void injectMembers(FolderChoiceFragment instance) {
    // A null target throws before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mController = mControllerProvider.get();
    // Sets the inner fragment from the provider. A restored fragment's onCreate may then swap it
    // for the one the fragment manager kept.
    instance.listFragment = listFragmentProvider.get();
    instance.uiUtils = uiUtilsProvider.get();
    instance.mDialogUtil = mDialogUtilProvider.get();
  }

  public static void injectMController(
      FolderChoiceFragment instance, Provider<FolderChoiceFragmentController> mControllerProvider) {
    instance.mController = mControllerProvider.get();
  }

  public static void injectListFragment(
      FolderChoiceFragment instance, Provider<FolderChoiceInnerFragment> listFragmentProvider) {
    // Replaces only the list fragment. After onCreateView has run, the new instance has no
    // listener until setListener is called again.
    instance.listFragment = listFragmentProvider.get();
  }

  public static void injectUiUtils(
      FolderChoiceFragment instance, Provider<UiUtils> uiUtilsProvider) {
    instance.uiUtils = uiUtilsProvider.get();
  }

  public static void injectMDialogUtil(
      FolderChoiceFragment instance, Provider<DialogUtil> mDialogUtilProvider) {
    instance.mDialogUtil = mDialogUtilProvider.get();
  }
}

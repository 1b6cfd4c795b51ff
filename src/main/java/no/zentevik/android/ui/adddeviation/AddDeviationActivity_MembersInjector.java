/*
 * Fills the package-visible fields of AddDeviationActivity from Dagger Providers held since
 * construction. injectMembers rejects a null activity, then calls get() on each provider and
 * assigns the result, so the fragments and controller exist only once injection has run.
 * mDialogUtilProvider goes to MenuActivity_MembersInjector.injectMDialogUtil and also supplies
 * this activity's own mDialogUtil. Each static inject method sets a single field from the provider
 * passed in.
 */
package no.zentevik.android.ui.adddeviation;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.zentevik.android.ui.adddeviation.step1.AddDeviationStep1Fragment;
import no.zentevik.android.ui.adddeviation.step2.AddDeviationStep2Fragment;
import no.zentevik.android.ui.adddeviation.step3.AddDeviationStep3Fragment;
import no.zentevik.android.ui.common.choosehelpers.ListMultiChooseFragment;
import no.zentevik.android.ui.common.choosehelpers.ListSingleChooseFragment;
import no.zentevik.android.ui.common.choosehelpers.folder.FolderChoiceFragment;
import no.zentevik.android.ui.menu.MenuActivity_MembersInjector;
import no.zentevik.android.ui.utils.DialogUtil;

public final class AddDeviationActivity_MembersInjector implements MembersInjector<AddDeviationActivity> {
  /**
   * Providers are only stored here; none is queried until injectMembers or a static inject method
   * runs.
   */
  private final Provider<DialogUtil> mDialogUtilProvider;

  private final Provider<AddDeviationController> mControllerProvider;

  private final Provider<AddDeviationStep1Fragment> step1FragmentProvider;

  private final Provider<AddDeviationStep2Fragment> step2FragmentProvider;

  private final Provider<AddDeviationStep3Fragment> step3FragmentProvider;

  private final Provider<ListMultiChooseFragment> listMultiChooseFragmentProvider;

  private final Provider<FolderChoiceFragment> folderChoiceFragmentProvider;

  private final Provider<ListSingleChooseFragment> listSingleChooseFragmentProvider;

  public AddDeviationActivity_MembersInjector(
      Provider<DialogUtil> mDialogUtilProvider,
      Provider<AddDeviationController> mControllerProvider,
      Provider<AddDeviationStep1Fragment> step1FragmentProvider,
      Provider<AddDeviationStep2Fragment> step2FragmentProvider,
      Provider<AddDeviationStep3Fragment> step3FragmentProvider,
      Provider<ListMultiChooseFragment> listMultiChooseFragmentProvider,
      Provider<FolderChoiceFragment> folderChoiceFragmentProvider,
      Provider<ListSingleChooseFragment> listSingleChooseFragmentProvider) {
    this.mDialogUtilProvider = mDialogUtilProvider;
    this.mControllerProvider = mControllerProvider;
    this.step1FragmentProvider = step1FragmentProvider;
    this.step2FragmentProvider = step2FragmentProvider;
    this.step3FragmentProvider = step3FragmentProvider;
    this.listMultiChooseFragmentProvider = listMultiChooseFragmentProvider;
    this.folderChoiceFragmentProvider = folderChoiceFragmentProvider;
    this.listSingleChooseFragmentProvider = listSingleChooseFragmentProvider;
  }

  /**
   * Static factory that passes its arguments unchanged to the constructor and returns the result
   * typed as MembersInjector.
   */
  public static MembersInjector<AddDeviationActivity> create(
      Provider<DialogUtil> mDialogUtilProvider,
      Provider<AddDeviationController> mControllerProvider,
      Provider<AddDeviationStep1Fragment> step1FragmentProvider,
      Provider<AddDeviationStep2Fragment> step2FragmentProvider,
      Provider<AddDeviationStep3Fragment> step3FragmentProvider,
      Provider<ListMultiChooseFragment> listMultiChooseFragmentProvider,
      Provider<FolderChoiceFragment> folderChoiceFragmentProvider,
      Provider<ListSingleChooseFragment> listSingleChooseFragmentProvider) {
    return new AddDeviationActivity_MembersInjector(
        mDialogUtilProvider,
        mControllerProvider,
        step1FragmentProvider,
        step2FragmentProvider,
        step3FragmentProvider,
        listMultiChooseFragmentProvider,
        folderChoiceFragmentProvider,
        listSingleChooseFragmentProvider);
  }

  @Override
  public void injectMembers(AddDeviationActivity instance) {
    // Failing fast with a message keeps a null activity from reaching the first provider call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Hands the dialog provider to the superclass injector before any of this class's own fields
    // are set.
    MenuActivity_MembersInjector.injectMDialogUtil(instance, mDialogUtilProvider);
    instance.mController = mControllerProvider.get();
    instance.step1Fragment = step1FragmentProvider.get();
    instance.step2Fragment = step2FragmentProvider.get();
    instance.step3Fragment = step3FragmentProvider.get();
    instance.listMultiChooseFragment = listMultiChooseFragmentProvider.get();
    instance.folderChoiceFragment = folderChoiceFragmentProvider.get();
    instance.listSingleChooseFragment = listSingleChooseFragmentProvider.get();
    // mDialogUtil is assigned last, from the same provider given to the superclass injector above;
    // whether both calls yield one instance depends on that provider.
    instance.mDialogUtil = mDialogUtilProvider.get();
  }

  /**
   * Sets only mController, calling get() on the given provider each time it is invoked.
   */
  public static void injectMController(AddDeviationActivity instance,
      Provider<AddDeviationController> mControllerProvider) {
    instance.mController = mControllerProvider.get();
  }

  /**
   * Like injectMController, each of the following sets one fragment field from a single get()
   * call.
   */
  public static void injectStep1Fragment(AddDeviationActivity instance,
      Provider<AddDeviationStep1Fragment> step1FragmentProvider) {
    instance.step1Fragment = step1FragmentProvider.get();
  }

  public static void injectStep2Fragment(AddDeviationActivity instance,
      Provider<AddDeviationStep2Fragment> step2FragmentProvider) {
    instance.step2Fragment = step2FragmentProvider.get();
  }

  public static void injectStep3Fragment(AddDeviationActivity instance,
      Provider<AddDeviationStep3Fragment> step3FragmentProvider) {
    instance.step3Fragment = step3FragmentProvider.get();
  }

  public static void injectListMultiChooseFragment(AddDeviationActivity instance,
      Provider<ListMultiChooseFragment> listMultiChooseFragmentProvider) {
    instance.listMultiChooseFragment = listMultiChooseFragmentProvider.get();
  }

  public static void injectFolderChoiceFragment(AddDeviationActivity instance,
      Provider<FolderChoiceFragment> folderChoiceFragmentProvider) {
    instance.folderChoiceFragment = folderChoiceFragmentProvider.get();
  }

  public static void injectListSingleChooseFragment(AddDeviationActivity instance,
      Provider<ListSingleChooseFragment> listSingleChooseFragmentProvider) {
    instance.listSingleChooseFragment = listSingleChooseFragmentProvider.get();
  }

  /**
   * Sets mDialogUtil on its own, separately from the superclass injector call made in
   * injectMembers.
   */
  public static void injectMDialogUtil(AddDeviationActivity instance, Provider<DialogUtil> mDialogUtilProvider) {
    instance.mDialogUtil = mDialogUtilProvider.get();
  }
}

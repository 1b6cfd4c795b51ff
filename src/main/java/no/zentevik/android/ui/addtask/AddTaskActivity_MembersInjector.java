/*
 * Fills the injectable fields of AddTaskActivity from one Provider each. injectMembers sets them
 * all in one pass, and static helpers set a single field. The DialogUtil provider is used twice,
 * first through MenuActivity_MembersInjector and then for this class's own field, so the
 * constructor and create take it first, ahead of the order the fields are declared in. Injection
 * must run before the activity touches any of these fields, which its onCreate ensures by
 * injecting before attaching the controller.
 */
package no.zentevik.android.ui.addtask;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.zentevik.android.ui.addtask.step1.AddTaskStep1Fragment;
import no.zentevik.android.ui.addtask.step2.AddTaskStep2Fragment;
import no.zentevik.android.ui.addtask.step3.AddTaskStep3Fragment;
import no.zentevik.android.ui.common.choosehelpers.ListMultiChooseFragment;
import no.zentevik.android.ui.common.choosehelpers.ListSingleChooseFragment;
import no.zentevik.android.ui.common.choosehelpers.folder.FolderChoiceFragment;
import no.zentevik.android.ui.menu.MenuActivity_MembersInjector;
import no.zentevik.android.ui.utils.DialogUtil;

public final class AddTaskActivity_MembersInjector implements MembersInjector<AddTaskActivity> {
  private final Provider<AddTaskController> mControllerProvider;

  private final Provider<AddTaskStep1Fragment> step1FragmentProvider;

  private final Provider<AddTaskStep2Fragment> step2FragmentProvider;

  private final Provider<AddTaskStep3Fragment> step3FragmentProvider;

  private final Provider<ListSingleChooseFragment> listSingleChooseFragmentProvider;

  private final Provider<FolderChoiceFragment> folderChoiceFragmentProvider;

  private final Provider<ListMultiChooseFragment> listMultiChooseFragmentProvider;

  private final Provider<DialogUtil> mDialogUtilProvider;

  /**
   * Takes DialogUtil first, matching create. Every provider has a different type argument, so a
   * call with the arguments in the wrong order fails to compile instead of swapping providers.
   */
  public AddTaskActivity_MembersInjector(
      Provider<DialogUtil> mDialogUtilProvider,
      Provider<AddTaskController> mControllerProvider,
      Provider<AddTaskStep1Fragment> step1FragmentProvider,
      Provider<AddTaskStep2Fragment> step2FragmentProvider,
      Provider<AddTaskStep3Fragment> step3FragmentProvider,
      Provider<ListSingleChooseFragment> listSingleChooseFragmentProvider,
      Provider<FolderChoiceFragment> folderChoiceFragmentProvider,
      Provider<ListMultiChooseFragment> listMultiChooseFragmentProvider) {
    this.mDialogUtilProvider = mDialogUtilProvider;
    this.mControllerProvider = mControllerProvider;
    this.step1FragmentProvider = step1FragmentProvider;
    this.step2FragmentProvider = step2FragmentProvider;
    this.step3FragmentProvider = step3FragmentProvider;
    this.listSingleChooseFragmentProvider = listSingleChooseFragmentProvider;
    this.folderChoiceFragmentProvider = folderChoiceFragmentProvider;
    this.listMultiChooseFragmentProvider = listMultiChooseFragmentProvider;
  }

  /**
   * Static factory with the constructor's argument order that returns the injector through its
   * MembersInjector interface.
   */
  public static MembersInjector<AddTaskActivity> create(
      Provider<DialogUtil> mDialogUtilProvider,
      Provider<AddTaskController> mControllerProvider,
      Provider<AddTaskStep1Fragment> step1FragmentProvider,
      Provider<AddTaskStep2Fragment> step2FragmentProvider,
      Provider<AddTaskStep3Fragment> step3FragmentProvider,
      Provider<ListSingleChooseFragment> listSingleChooseFragmentProvider,
      Provider<FolderChoiceFragment> folderChoiceFragmentProvider,
      Provider<ListMultiChooseFragment> listMultiChooseFragmentProvider) {
    return new AddTaskActivity_MembersInjector(mDialogUtilProvider, mControllerProvider,
        step1FragmentProvider, step2FragmentProvider, step3FragmentProvider,
        listSingleChooseFragmentProvider, folderChoiceFragmentProvider,
        listMultiChooseFragmentProvider);
  }

  @Override
  public void injectMembers(AddTaskActivity instance) {
    // A null activity fails at once with a NullPointerException, before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Members declared in MenuActivity are filled first, through its own injector, using this same
    // DialogUtil provider.
    MenuActivity_MembersInjector.injectMDialogUtil(instance, mDialogUtilProvider);
    // Each get() is called once per injection, so whether a field shares its object with other
    // activities depends on how that provider is scoped.
    instance.mController = mControllerProvider.get();
    instance.step1Fragment = step1FragmentProvider.get();
    instance.step2Fragment = step2FragmentProvider.get();
    instance.step3Fragment = step3FragmentProvider.get();
    instance.listSingleChooseFragment = listSingleChooseFragmentProvider.get();
    instance.folderChoiceFragment = folderChoiceFragmentProvider.get();
    instance.listMultiChooseFragment = listMultiChooseFragmentProvider.get();
    // The DialogUtil provider is read again here, separately from the call above, so the two
    // DialogUtil references match only if the provider returns one shared instance.
    instance.mDialogUtil = mDialogUtilProvider.get();
  }

  /**
   * Each static helper sets exactly one field from a single get() call and leaves every other
   * field as it was.
   */
  public static void injectMController(
      AddTaskActivity instance, Provider<AddTaskController> mControllerProvider) {
    instance.mController = mControllerProvider.get();
  }

  public static void injectStep1Fragment(
      AddTaskActivity instance, Provider<AddTaskStep1Fragment> step1FragmentProvider) {
    instance.step1Fragment = step1FragmentProvider.get();
  }

  public static void injectStep2Fragment(
      AddTaskActivity instance, Provider<AddTaskStep2Fragment> step2FragmentProvider) {
    instance.step2Fragment = step2FragmentProvider.get();
  }

  public static void injectStep3Fragment(
      AddTaskActivity instance, Provider<AddTaskStep3Fragment> step3FragmentProvider) {
    instance.step3Fragment = step3FragmentProvider.get();
  }

  public static void injectListSingleChooseFragment(
      AddTaskActivity instance,
      Provider<ListSingleChooseFragment> listSingleChooseFragmentProvider) {
    instance.listSingleChooseFragment = listSingleChooseFragmentProvider.get();
  }

  public static void injectFolderChoiceFragment(
      AddTaskActivity instance,
      Provider<FolderChoiceFragment> folderChoiceFragmentProvider) {
    instance.folderChoiceFragment = folderChoiceFragmentProvider.get();
  }

  public static void injectListMultiChooseFragment(
      AddTaskActivity instance,
      Provider<ListMultiChooseFragment> listMultiChooseFragmentProvider) {
    instance.listMultiChooseFragment = listMultiChooseFragmentProvider.get();
  }

  /**
   * Sets only this class's DialogUtil field, unlike injectMembers, which also hands the provider
   * to MenuActivity's injector.
   */
  public static void injectMDialogUtil(
      AddTaskActivity instance, Provider<DialogUtil> mDialogUtilProvider) {
    instance.mDialogUtil = mDialogUtilProvider.get();
  }
}

/*
 * Dagger members injector that fills PreviewTaskActivity's package-private fields from one
 * Provider per field, plus the DialogUtil field that belongs to the superclass. injectMembers does
 * the full pass and runs when the activity calls inject in onCreate; each static inject method
 * sets a single field on its own. Values come from calling get on the providers at injection time,
 * so whether a field receives a new or a shared instance depends on how each provider is bound.
 */
package no.zentevik.android.ui.preview.previewTask;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.zentevik.android.ui.common.choosehelpers.ListSingleChooseFragment;
import no.zentevik.android.ui.menu.MenuActivity_MembersInjector;
import no.zentevik.android.ui.preview.previewTask.previewFragment.PreviewTaskFragment;
import no.zentevik.android.ui.preview.previewTask.taskManaging.accept.TaskAcceptFragment;
import no.zentevik.android.ui.preview.previewTask.taskManaging.accept.TaskSendToAnotherPersonFragment;
import no.zentevik.android.ui.preview.previewTask.taskManaging.complete.TaskCompleteFragment;
import no.zentevik.android.ui.preview.previewTask.taskManaging.sendToAcceptance.TaskSendToAcceptanceFragment;
import no.zentevik.android.ui.preview.previewTask.taskManaging.verify.TaskVerifyFragment;
import no.zentevik.android.ui.utils.DialogUtil;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PreviewTaskActivity_MembersInjector implements MembersInjector<PreviewTaskActivity> {
  // Passed on to MenuActivity_MembersInjector, since the DialogUtil field is declared in the
  // superclass.
  private final Provider<DialogUtil> mDialogUtilProvider;
  private final Provider<PreviewTaskController> mControllerProvider;
  private final Provider<PreviewTaskFragment> previewTaskFragmentProvider;
  private final Provider<TaskSendToAcceptanceFragment> taskSendToAcceptanceFragmentProvider;
  private final Provider<TaskAcceptFragment> taskAcceptanceFragmentProvider;
  private final Provider<TaskSendToAnotherPersonFragment> taskAnotherPersonFragmentProvider;
  private final Provider<TaskCompleteFragment> taskCompleteFragmentProvider;
  private final Provider<TaskVerifyFragment> taskVerifyFragmentProvider;
  private final Provider<ListSingleChooseFragment> listSingleChooseFragmentProvider;

  // Only stores the providers; no dependency is resolved until injectMembers or a static inject
  // method runs.
  public PreviewTaskActivity_MembersInjector(Provider<DialogUtil> mDialogUtilProvider, Provider<PreviewTaskController> mControllerProvider, Provider<PreviewTaskFragment> previewTaskFragmentProvider, Provider<TaskSendToAcceptanceFragment> taskSendToAcceptanceFragmentProvider, Provider<TaskAcceptFragment> taskAcceptanceFragmentProvider, Provider<TaskSendToAnotherPersonFragment> taskAnotherPersonFragmentProvider, Provider<TaskCompleteFragment> taskCompleteFragmentProvider, Provider<TaskVerifyFragment> taskVerifyFragmentProvider, Provider<ListSingleChooseFragment> listSingleChooseFragmentProvider) {
    this.mDialogUtilProvider = mDialogUtilProvider;
    this.mControllerProvider = mControllerProvider;
    this.previewTaskFragmentProvider = previewTaskFragmentProvider;
    this.taskSendToAcceptanceFragmentProvider = taskSendToAcceptanceFragmentProvider;
    this.taskAcceptanceFragmentProvider = taskAcceptanceFragmentProvider;
    this.taskAnotherPersonFragmentProvider = taskAnotherPersonFragmentProvider;
    this.taskCompleteFragmentProvider = taskCompleteFragmentProvider;
    this.taskVerifyFragmentProvider = taskVerifyFragmentProvider;
    this.listSingleChooseFragmentProvider = listSingleChooseFragmentProvider;
  }

  // Static factory taking the same arguments, in the same order, as the constructor.
  public static MembersInjector<PreviewTaskActivity> create(Provider<DialogUtil> mDialogUtilProvider, Provider<PreviewTaskController> mControllerProvider, Provider<PreviewTaskFragment> previewTaskFragmentProvider, Provider<TaskSendToAcceptanceFragment> taskSendToAcceptanceFragmentProvider, Provider<TaskAcceptFragment> taskAcceptanceFragmentProvider, Provider<TaskSendToAnotherPersonFragment> taskAnotherPersonFragmentProvider, Provider<TaskCompleteFragment> taskCompleteFragmentProvider, Provider<TaskVerifyFragment> taskVerifyFragmentProvider, Provider<ListSingleChooseFragment> listSingleChooseFragmentProvider) {  
      return new PreviewTaskActivity_MembersInjector(mDialogUtilProvider, mControllerProvider, previewTaskFragmentProvider, taskSendToAcceptanceFragmentProvider, taskAcceptanceFragmentProvider, taskAnotherPersonFragmentProvider, taskCompleteFragmentProvider, taskVerifyFragmentProvider, listSingleChooseFragmentProvider);
  }

  @Override
  public void injectMembers(PreviewTaskActivity instance) {
    // A null activity is rejected before any provider is called, so no dependency is created for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass field is set first, then this class's fields in declaration order, with one
    // get call per field per injection.
    MenuActivity_MembersInjector.injectMDialogUtil(instance, mDialogUtilProvider);
    instance.mController = mControllerProvider.get();
    instance.previewTaskFragment = previewTaskFragmentProvider.get();
    instance.taskSendToAcceptanceFragment = taskSendToAcceptanceFragmentProvider.get();
    instance.taskAcceptanceFragment = taskAcceptanceFragmentProvider.get();
    instance.taskAnotherPersonFragment = taskAnotherPersonFragmentProvider.get();
    instance.taskCompleteFragment = taskCompleteFragmentProvider.get();
    instance.taskVerifyFragment = taskVerifyFragmentProvider.get();
    // listSingleChooseFragment is not looked up in restoreFragments, so after recreation it stays
    // the instance provided here.
    instance.listSingleChooseFragment = listSingleChooseFragmentProvider.get();
  }

  // Each static inject method calls get on its provider once and assigns only its own field;
  // injectMembers does not call these methods.
  public static void injectMController(PreviewTaskActivity instance, Provider<PreviewTaskController> mControllerProvider) {
    instance.mController = mControllerProvider.get();
  }

  public static void injectPreviewTaskFragment(PreviewTaskActivity instance, Provider<PreviewTaskFragment> previewTaskFragmentProvider) {
    instance.previewTaskFragment = previewTaskFragmentProvider.get();
  }

  public static void injectTaskSendToAcceptanceFragment(PreviewTaskActivity instance, Provider<TaskSendToAcceptanceFragment> taskSendToAcceptanceFragmentProvider) {
    instance.taskSendToAcceptanceFragment = taskSendToAcceptanceFragmentProvider.get();
  }

  public static void injectTaskAcceptanceFragment(PreviewTaskActivity instance, Provider<TaskAcceptFragment> taskAcceptanceFragmentProvider) {
    instance.taskAcceptanceFragment = taskAcceptanceFragmentProvider.get();
  }

  public static void injectTaskAnotherPersonFragment(PreviewTaskActivity instance, Provider<TaskSendToAnotherPersonFragment> taskAnotherPersonFragmentProvider) {
    instance.taskAnotherPersonFragment = taskAnotherPersonFragmentProvider.get();
  }

  public static void injectTaskCompleteFragment(PreviewTaskActivity instance, Provider<TaskCompleteFragment> taskCompleteFragmentProvider) {
    instance.taskCompleteFragment = taskCompleteFragmentProvider.get();
  }

  public static void injectTaskVerifyFragment(PreviewTaskActivity instance, Provider<TaskVerifyFragment> taskVerifyFragmentProvider) {
    instance.taskVerifyFragment = taskVerifyFragmentProvider.get();
  }

  public static void injectListSingleChooseFragment(PreviewTaskActivity instance, Provider<ListSingleChooseFragment> listSingleChooseFragmentProvider) {
    instance.listSingleChooseFragment = listSingleChooseFragmentProvider.get();
  }
}

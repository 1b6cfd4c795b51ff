/*
 * Sets TaskCompleteFragment's controller and DialogUtil fields from Dagger providers. It sets both
 * together through injectMembers, or one at a time through the static inject methods. Each
 * assignment calls the provider's get() at that moment.
 */
package no.zentevik.android.ui.preview.previewTask.taskManaging.complete;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.zentevik.android.ui.utils.DialogUtil;

public final class TaskCompleteFragment_MembersInjector
    implements MembersInjector<TaskCompleteFragment> {
  private final Provider<TaskCompleteController> taskCompleteControllerProvider;

  private final Provider<DialogUtil> mDialogUtilProvider;

  public TaskCompleteFragment_MembersInjector(
      Provider<TaskCompleteController> taskCompleteControllerProvider,
      Provider<DialogUtil> mDialogUtilProvider) {
    this.taskCompleteControllerProvider = taskCompleteControllerProvider;
    this.mDialogUtilProvider = mDialogUtilProvider;
  }

  public static MembersInjector<TaskCompleteFragment> create(
      Provider<TaskCompleteController> taskCompleteControllerProvider,
      Provider<DialogUtil> mDialogUtilProvider) {
    return new TaskCompleteFragment_MembersInjector(
        taskCompleteControllerProvider, mDialogUtilProvider);
  }

  @Override
  public void injectMembers(TaskCompleteFragment instance) {
    // A null fragment is rejected before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Written directly, so these fields must stay package-visible. TaskCompleteFragment.onCreate
    // requests this injection itself only when restoring from saved state.
    instance.taskCompleteController = taskCompleteControllerProvider.get();
    instance.mDialogUtil = mDialogUtilProvider.get();
  }

  /**
   * Static single-field variants have no null check; a null instance fails on the assignment.
   */
  public static void injectTaskCompleteController(
      TaskCompleteFragment instance, Provider<TaskCompleteController> taskCompleteControllerProvider) {
    instance.taskCompleteController = taskCompleteControllerProvider.get();
  }

  public static void injectMDialogUtil(
      TaskCompleteFragment instance, Provider<DialogUtil> mDialogUtilProvider) {
    instance.mDialogUtil = mDialogUtilProvider.get();
  }
}

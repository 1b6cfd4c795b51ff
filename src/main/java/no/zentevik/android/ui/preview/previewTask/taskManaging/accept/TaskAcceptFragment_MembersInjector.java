/*
 * Fills the two injected fields of TaskAcceptFragment, mController and mDialogUtil, from their
 * providers. Each call takes values from the providers again, so whether instances are shared
 * depends on how those providers are scoped.
 */
package no.zentevik.android.ui.preview.previewTask.taskManaging.accept;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.zentevik.android.ui.utils.DialogUtil;

public final class TaskAcceptFragment_MembersInjector
    implements MembersInjector<TaskAcceptFragment> {
  private final Provider<TaskAcceptController> mControllerProvider;

  private final Provider<DialogUtil> mDialogUtilProvider;

  public TaskAcceptFragment_MembersInjector(
      Provider<TaskAcceptController> mControllerProvider,
      Provider<DialogUtil> mDialogUtilProvider) {
    this.mControllerProvider = mControllerProvider;
    this.mDialogUtilProvider = mDialogUtilProvider;
  }

  public static MembersInjector<TaskAcceptFragment> create(
      Provider<TaskAcceptController> mControllerProvider,
      Provider<DialogUtil> mDialogUtilProvider) {
    return new TaskAcceptFragment_MembersInjector(mControllerProvider, mDialogUtilProvider);
  }

  @Override
  public void injectMembers(TaskAcceptFragment instance) {
    // A null fragment fails fast with NullPointerException before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mController = mControllerProvider.get();
    instance.mDialogUtil = mDialogUtilProvider.get();
  }

  /**
   * The single-field variants set one field from its provider and, unlike injectMembers, do no
   * null check on the instance.
   */
  public static void injectMController(
      TaskAcceptFragment instance, Provider<TaskAcceptController> mControllerProvider) {
    instance.mController = mControllerProvider.get();
  }

  public static void injectMDialogUtil(
      TaskAcceptFragment instance, Provider<DialogUtil> mDialogUtilProvider) {
    instance.mDialogUtil = mDialogUtilProvider.get();
  }
}

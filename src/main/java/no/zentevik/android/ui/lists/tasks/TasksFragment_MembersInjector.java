/*
 * Fills TasksFragment's two package-visible fields, mController and dialogUtil, from their
 * providers. injectMembers sets both fields and throws NullPointerException for a null fragment.
 * The static helpers each set one field without that check.
 */
package no.zentevik.android.ui.lists.tasks;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.zentevik.android.ui.utils.DialogUtil;

public final class TasksFragment_MembersInjector implements MembersInjector<TasksFragment> {
  private final Provider<TasksController> mControllerProvider;

  private final Provider<DialogUtil> dialogUtilProvider;

  public TasksFragment_MembersInjector(
      Provider<TasksController> mControllerProvider, Provider<DialogUtil> dialogUtilProvider) {
    this.mControllerProvider = mControllerProvider;
    this.dialogUtilProvider = dialogUtilProvider;
  }

  public static MembersInjector<TasksFragment> create(
      Provider<TasksController> mControllerProvider, Provider<DialogUtil> dialogUtilProvider) {
    return new TasksFragment_MembersInjector(mControllerProvider, dialogUtilProvider);
  }

  @Override
  public void injectMembers(TasksFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are asked again on every call. Injecting the same fragment twice can therefore
    // replace its controller, depending on the provider's scope.
    instance.mController = mControllerProvider.get();
    instance.dialogUtil = dialogUtilProvider.get();
  }

  public static void injectMController(
      TasksFragment instance, Provider<TasksController> mControllerProvider) {
    instance.mController = mControllerProvider.get();
  }

  public static void injectDialogUtil(
      TasksFragment instance, Provider<DialogUtil> dialogUtilProvider) {
    instance.dialogUtil = dialogUtilProvider.get();
  }
}

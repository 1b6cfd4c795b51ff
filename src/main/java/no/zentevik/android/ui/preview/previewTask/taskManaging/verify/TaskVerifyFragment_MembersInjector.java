/*
 * Fills the four injected fields of TaskVerifyFragment from Dagger providers. injectMembers sets
 * all four at once, and the static inject methods set one field each. Every assignment calls get()
 * on its provider, so the provider decides whether the instance is new or shared.
 */
package no.zentevik.android.ui.preview.previewTask.taskManaging.verify;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.zentevik.android.ui.utils.AnimUtils;
import no.zentevik.android.ui.utils.DialogUtil;
import no.zentevik.android.ui.utils.TaskUtils;

public final class TaskVerifyFragment_MembersInjector implements MembersInjector<TaskVerifyFragment> {
  private final Provider<TaskVerifyController> taskVerifyControllerProvider;
  private final Provider<TaskUtils> mTaskUtilsProvider;
  private final Provider<DialogUtil> mDialogUtilProvider;
  private final Provider<AnimUtils> animUtilsProvider;

  public TaskVerifyFragment_MembersInjector(
      Provider<TaskVerifyController> taskVerifyControllerProvider,
      Provider<TaskUtils> mTaskUtilsProvider,
      Provider<DialogUtil> mDialogUtilProvider,
      Provider<AnimUtils> animUtilsProvider) {
    this.taskVerifyControllerProvider = taskVerifyControllerProvider;
    this.mTaskUtilsProvider = mTaskUtilsProvider;
    this.mDialogUtilProvider = mDialogUtilProvider;
    this.animUtilsProvider = animUtilsProvider;
  }

  public static MembersInjector<TaskVerifyFragment> create(
      Provider<TaskVerifyController> taskVerifyControllerProvider,
      Provider<TaskUtils> mTaskUtilsProvider,
      Provider<DialogUtil> mDialogUtilProvider,
      Provider<AnimUtils> animUtilsProvider) {
    return new TaskVerifyFragment_MembersInjector(
        taskVerifyControllerProvider, mTaskUtilsProvider, mDialogUtilProvider, animUtilsProvider);
  }

  @Override
  public void injectMembers(TaskVerifyFragment instance) {
    // Fails fast on a null target before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are set in declaration order; the fragment uses them only after this call.
    instance.taskVerifyController = taskVerifyControllerProvider.get();
    instance.mTaskUtils = mTaskUtilsProvider.get();
    instance.mDialogUtil = mDialogUtilProvider.get();
    instance.animUtils = animUtilsProvider.get();
  }

  /**
   * Sets only the controller field. The other three static methods each set their own field in the
   * same way.
   */
  public static void injectTaskVerifyController(
      TaskVerifyFragment instance, Provider<TaskVerifyController> taskVerifyControllerProvider) {
    instance.taskVerifyController = taskVerifyControllerProvider.get();
  }

  public static void injectMTaskUtils(
      TaskVerifyFragment instance, Provider<TaskUtils> mTaskUtilsProvider) {
    instance.mTaskUtils = mTaskUtilsProvider.get();
  }

  public static void injectMDialogUtil(
      TaskVerifyFragment instance, Provider<DialogUtil> mDialogUtilProvider) {
    instance.mDialogUtil = mDialogUtilProvider.get();
  }

  public static void injectAnimUtils(
      TaskVerifyFragment instance, Provider<AnimUtils> animUtilsProvider) {
    instance.animUtils = animUtilsProvider.get();
  }
}

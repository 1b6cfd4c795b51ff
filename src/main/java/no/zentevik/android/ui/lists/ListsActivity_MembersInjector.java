/*
 * Dagger members injector for ListsActivity, holding one provider per injected field.
 * injectMembers first fills the dialog helper inherited from MenuActivity through that class's
 * injector, then sets the controller and both fragments from provider calls. The static create
 * method and the per-field inject methods expose the same assignments individually. The target
 * fields have package access, so this class must stay in the activity's package.
 */
package no.zentevik.android.ui.lists;

import javax.inject.Provider;

import dagger.MembersInjector;

import no.zentevik.android.ui.lists.deviations.DeviationsFragment;
import no.zentevik.android.ui.lists.tasks.TasksFragment;
import no.zentevik.android.ui.menu.MenuActivity_MembersInjector;
import no.zentevik.android.ui.utils.DialogUtil;

public final class ListsActivity_MembersInjector implements MembersInjector<ListsActivity> {
  private final Provider<DialogUtil> mDialogUtilProvider;

  private final Provider<ListsController> mControllerProvider;

  private final Provider<TasksFragment> mTasksFragmentProvider;

  private final Provider<DeviationsFragment> mDeviationsFragmentProvider;

  public ListsActivity_MembersInjector(
      Provider<DialogUtil> mDialogUtilProvider,
      Provider<ListsController> mControllerProvider,
      Provider<TasksFragment> mTasksFragmentProvider,
      Provider<DeviationsFragment> mDeviationsFragmentProvider) {
    this.mDialogUtilProvider = mDialogUtilProvider;
    this.mControllerProvider = mControllerProvider;
    this.mTasksFragmentProvider = mTasksFragmentProvider;
    this.mDeviationsFragmentProvider = mDeviationsFragmentProvider;
  }

  public static MembersInjector<ListsActivity> create(
      Provider<DialogUtil> mDialogUtilProvider,
      Provider<ListsController> mControllerProvider,
      Provider<TasksFragment> mTasksFragmentProvider,
      Provider<DeviationsFragment> mDeviationsFragmentProvider) {
    return new ListsActivity_MembersInjector(
        mDialogUtilProvider,
        mControllerProvider,
        mTasksFragmentProvider,
        mDeviationsFragmentProvider);
  }

  @Override
  public void injectMembers(ListsActivity instance) {
    // A null target fails at once with NullPointerException rather than being partly injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass field is filled first, then this class's own fields. Each one comes from a
    // separate get call on its provider.
    MenuActivity_MembersInjector.injectMDialogUtil(instance, mDialogUtilProvider);
    instance.mController = mControllerProvider.get();
    instance.mTasksFragment = mTasksFragmentProvider.get();
    instance.mDeviationsFragment = mDeviationsFragmentProvider.get();
  }

  public static void injectMController(
      ListsActivity instance, Provider<ListsController> mControllerProvider) {
    instance.mController = mControllerProvider.get();
  }

  public static void injectMTasksFragment(
      ListsActivity instance, Provider<TasksFragment> mTasksFragmentProvider) {
    instance.mTasksFragment = mTasksFragmentProvider.get();
  }

  public static void injectMDeviationsFragment(
      ListsActivity instance, Provider<DeviationsFragment> mDeviationsFragmentProvider) {
    instance.mDeviationsFragment = mDeviationsFragmentProvider.get();
  }
}

/*
 * Fills the injected fields of AddTaskStep1Fragment. injectMembers first sets the dialog helper
 * declared in BaseAddFragment through that class's injector, then takes a controller from its
 * provider. The null check throws NullPointerException before any provider is touched.
 * injectMController sets only the controller. Each call pulls from the providers again, so
 * re-injecting an instance may replace its controller.
 */
package no.zentevik.android.ui.addtask.step1;

import dagger.MembersInjector;

import no.zentevik.android.ui.base.BaseAddFragment_MembersInjector;
import no.zentevik.android.ui.utils.DialogUtil;

public final class AddTaskStep1Fragment_MembersInjector
    implements MembersInjector<AddTaskStep1Fragment> {
  private final javax.inject.Provider<DialogUtil> dialogUtilProvider;

  private final javax.inject.Provider<AddTaskStep1Controller> mControllerProvider;

  public AddTaskStep1Fragment_MembersInjector(
      javax.inject.Provider<DialogUtil> dialogUtilProvider,
      javax.inject.Provider<AddTaskStep1Controller> mControllerProvider) {
    this.dialogUtilProvider = dialogUtilProvider;
    this.mControllerProvider = mControllerProvider;
  }

  public static MembersInjector<AddTaskStep1Fragment> create(
      javax.inject.Provider<DialogUtil> dialogUtilProvider,
      javax.inject.Provider<AddTaskStep1Controller> mControllerProvider) {
    return new AddTaskStep1Fragment_MembersInjector(dialogUtilProvider, mControllerProvider);
  }

  @Override
  public void injectMembers(AddTaskStep1Fragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseAddFragment_MembersInjector.injectDialogUtil(
        instance, dialogUtilProvider);
    instance.mController = mControllerProvider.get();
  }

  public static void injectMController(
      AddTaskStep1Fragment instance, javax.inject.Provider<AddTaskStep1Controller> mControllerProvider) {
    instance.mController = mControllerProvider.get();
  }
}

/*
 * Fills the injectable fields of an AddTaskStep2Fragment from three Dagger providers.
 * injectMembers hands the dialog utility to the base fragment's injector, then assigns the
 * controller and parsing-utils fields directly. The static injectMController and injectMUtils
 * helpers each set a single field. Every provider is asked at injection time, so whether the
 * fragment gets a shared or a fresh instance depends on how that provider is scoped.
 */
package no.zentevik.android.ui.addtask.step2;

import javax.inject.Provider;

import dagger.MembersInjector;

import no.zentevik.android.ui.base.BaseAddFragment_MembersInjector;
import no.zentevik.android.ui.utils.DialogUtil;
import no.zentevik.android.ui.utils.ZentevikApiObjectsParsingUtils;

public final class AddTaskStep2Fragment_MembersInjector
    implements MembersInjector<AddTaskStep2Fragment> {
  private final Provider<DialogUtil> dialogUtilProvider;
  private final Provider<AddTaskStep2Controller> mControllerProvider;
  private final Provider<ZentevikApiObjectsParsingUtils> mUtilsProvider;

  public AddTaskStep2Fragment_MembersInjector(
      Provider<DialogUtil> dialogUtilProvider,
      Provider<AddTaskStep2Controller> mControllerProvider,
      Provider<ZentevikApiObjectsParsingUtils> mUtilsProvider) {
    this.dialogUtilProvider = dialogUtilProvider;
    this.mControllerProvider = mControllerProvider;
    this.mUtilsProvider = mUtilsProvider;
  }

  public static MembersInjector<AddTaskStep2Fragment> create(
      Provider<DialogUtil> dialogUtilProvider,
      Provider<AddTaskStep2Controller> mControllerProvider,
      Provider<ZentevikApiObjectsParsingUtils> mUtilsProvider) {
    return new AddTaskStep2Fragment_MembersInjector(
        dialogUtilProvider, mControllerProvider, mUtilsProvider);
  }

  @Override
  public void injectMembers(AddTaskStep2Fragment instance) {
    // A null target fails here, with a message that names the cause, before any field or provider
    // is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass field is set first, then the two fields declared for this fragment.
    BaseAddFragment_MembersInjector.injectDialogUtil(instance, dialogUtilProvider);
    instance.mController = mControllerProvider.get();
    instance.mUtils = mUtilsProvider.get();
  }

  public static void injectMController(
      AddTaskStep2Fragment instance, Provider<AddTaskStep2Controller> mControllerProvider) {
    instance.mController = mControllerProvider.get();
  }

  public static void injectMUtils(
      AddTaskStep2Fragment instance, Provider<ZentevikApiObjectsParsingUtils> mUtilsProvider) {
    instance.mUtils = mUtilsProvider.get();
  }
}

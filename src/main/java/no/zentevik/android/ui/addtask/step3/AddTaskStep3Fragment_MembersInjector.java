/*
 * Fills the injected fields of an AddTaskStep3Fragment from four providers. It runs the base-class
 * injection first and then sets this class's own fields. The static inject methods set one field
 * each from its provider.
 */
package no.zentevik.android.ui.addtask.step3;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.zentevik.android.ui.base.BaseAddFragment_MembersInjector;
import no.zentevik.android.ui.utils.DeviationUtils;
import no.zentevik.android.ui.utils.DialogUtil;
import no.zentevik.android.ui.utils.ZentevikApiObjectsParsingUtils;

public final class AddTaskStep3Fragment_MembersInjector
    implements MembersInjector<AddTaskStep3Fragment> {
  private final Provider<DialogUtil> dialogUtilProvider;

  private final Provider<AddTaskStep3Controller> mControllerProvider;

  private final Provider<DeviationUtils> mDeviationUtilsProvider;

  private final Provider<ZentevikApiObjectsParsingUtils> mUtilsProvider;

  public AddTaskStep3Fragment_MembersInjector(
      Provider<DialogUtil> dialogUtilProvider,
      Provider<AddTaskStep3Controller> mControllerProvider,
      Provider<DeviationUtils> mDeviationUtilsProvider,
      Provider<ZentevikApiObjectsParsingUtils> mUtilsProvider) {
    this.dialogUtilProvider = dialogUtilProvider;
    this.mControllerProvider = mControllerProvider;
    this.mDeviationUtilsProvider = mDeviationUtilsProvider;
    this.mUtilsProvider = mUtilsProvider;
  }

  public static MembersInjector<AddTaskStep3Fragment> create(
      Provider<DialogUtil> dialogUtilProvider,
      Provider<AddTaskStep3Controller> mControllerProvider,
      Provider<DeviationUtils> mDeviationUtilsProvider,
      Provider<ZentevikApiObjectsParsingUtils> mUtilsProvider) {
    return new AddTaskStep3Fragment_MembersInjector(
        dialogUtilProvider, mControllerProvider, mDeviationUtilsProvider, mUtilsProvider);
  }

  @Override
  public void injectMembers(AddTaskStep3Fragment instance) {
    // Fails fast with a message instead of failing on the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseAddFragment_MembersInjector.injectDialogUtil(instance, dialogUtilProvider);
    // Each provider is queried at injection time, so the fragment keeps whatever instance the
    // provider returned then.
    instance.mController = mControllerProvider.get();
    instance.mDeviationUtils = mDeviationUtilsProvider.get();
    instance.mUtils = mUtilsProvider.get();
    instance.dialogUtil = dialogUtilProvider.get();
  }

  /**
   * Sets only mController and leaves the other fields untouched.
   */
  public static void injectMController(
      AddTaskStep3Fragment instance, Provider<AddTaskStep3Controller> mControllerProvider) {
    instance.mController = mControllerProvider.get();
  }

  public static void injectMDeviationUtils(
      AddTaskStep3Fragment instance, Provider<DeviationUtils> mDeviationUtilsProvider) {
    instance.mDeviationUtils = mDeviationUtilsProvider.get();
  }

  public static void injectMUtils(
      AddTaskStep3Fragment instance, Provider<ZentevikApiObjectsParsingUtils> mUtilsProvider) {
    instance.mUtils = mUtilsProvider.get();
  }

  public static void injectDialogUtil(
      AddTaskStep3Fragment instance, Provider<DialogUtil> dialogUtilProvider) {
    instance.dialogUtil = dialogUtilProvider.get();
  }
}

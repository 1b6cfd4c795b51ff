/*
 * Fills the injected fields of AddDeviationStep3Fragment from providers: the dialog helper, the
 * step controller, and the task and parsing utilities. injectMembers writes all of them in one
 * pass, while each static inject method writes a single field for callers that need only one.
 * Every write calls its provider's get(), so what an instance receives depends on how that
 * provider scopes its values.
 */
package no.zentevik.android.ui.adddeviation.step3;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.zentevik.android.ui.base.BaseAddFragment_MembersInjector;
import no.zentevik.android.ui.utils.DialogUtil;
import no.zentevik.android.ui.utils.ZentevikApiObjectsParsingUtils;
import no.zentevik.android.ui.utils.TaskUtils;

public final class AddDeviationStep3Fragment_MembersInjector
    implements MembersInjector<AddDeviationStep3Fragment> {
  private final Provider<DialogUtil> dialogUtilProvider;

  private final Provider<AddDeviationStep3Controller> mControllerProvider;

  private final Provider<TaskUtils> mTaskUtilsProvider;

  private final Provider<ZentevikApiObjectsParsingUtils> mUtilsProvider;

  public AddDeviationStep3Fragment_MembersInjector(
      Provider<DialogUtil> dialogUtilProvider,
      Provider<AddDeviationStep3Controller> mControllerProvider,
      Provider<TaskUtils> mTaskUtilsProvider,
      Provider<ZentevikApiObjectsParsingUtils> mUtilsProvider) {
    this.dialogUtilProvider = dialogUtilProvider;
    this.mControllerProvider = mControllerProvider;
    this.mTaskUtilsProvider = mTaskUtilsProvider;
    this.mUtilsProvider = mUtilsProvider;
  }

  public static MembersInjector<AddDeviationStep3Fragment> create(
      Provider<DialogUtil> dialogUtilProvider,
      Provider<AddDeviationStep3Controller> mControllerProvider,
      Provider<TaskUtils> mTaskUtilsProvider,
      Provider<ZentevikApiObjectsParsingUtils> mUtilsProvider) {
    return new AddDeviationStep3Fragment_MembersInjector(
        dialogUtilProvider, mControllerProvider, mTaskUtilsProvider, mUtilsProvider);
  }

  @Override
  public void injectMembers(AddDeviationStep3Fragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Sets the base class's dialog helper through BaseAddFragment_MembersInjector; the fragment's
    // own dialogUtil field is written separately below, so dialogUtilProvider.get() is called
    // twice.
    BaseAddFragment_MembersInjector.injectDialogUtil(
        instance, dialogUtilProvider);
    // The fragment attaches this controller in onCreateView and detaches it in onDestroy.
    instance.mController = mControllerProvider.get();
    instance.mTaskUtils = mTaskUtilsProvider.get();
    instance.mUtils = mUtilsProvider.get();
    // This is the field that showNotAllFieldsFilledErrorPopup and showNotProcessedByChoosenError
    // use for their dialogs.
    instance.dialogUtil = dialogUtilProvider.get();
  }

  public static void injectMController(
      AddDeviationStep3Fragment instance,
      Provider<AddDeviationStep3Controller> mControllerProvider) {
    instance.mController = mControllerProvider.get();
  }

  public static void injectMTaskUtils(
      AddDeviationStep3Fragment instance, Provider<TaskUtils> mTaskUtilsProvider) {
    instance.mTaskUtils = mTaskUtilsProvider.get();
  }

  public static void injectMUtils(
      AddDeviationStep3Fragment instance, Provider<ZentevikApiObjectsParsingUtils> mUtilsProvider) {
    instance.mUtils = mUtilsProvider.get();
  }

  public static void injectDialogUtil(
      AddDeviationStep3Fragment instance, Provider<DialogUtil> dialogUtilProvider) {
    instance.dialogUtil = dialogUtilProvider.get();
  }
}

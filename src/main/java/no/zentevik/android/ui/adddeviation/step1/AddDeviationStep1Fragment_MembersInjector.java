package no.zentevik.android.ui.adddeviation.step1;

import a.a_2;

import no.zentevik.android.ui.base.BaseAddFragment_MembersInjector;
import no.zentevik.android.ui.utils.DialogUtil;
import no.zentevik.android.ui.utils.ZentevikApiObjectsParsingUtils;

/**
 * Sets the fragment's injected fields from providers. Each provider is asked once per
 * injectMembers call.
 */
public final class AddDeviationStep1Fragment_MembersInjector implements a_2<AddDeviationStep1Fragment> {
  private final javax.a.a_2<DialogUtil> dialogUtilProvider;
  private final javax.a.a_2<AddDeviationStep1Controller> mControllerProvider;
  private final javax.a.a_2<ZentevikApiObjectsParsingUtils> mUtilsProvider;

  public AddDeviationStep1Fragment_MembersInjector(
      javax.a.a_2<DialogUtil> dialogUtilProvider,
      javax.a.a_2<AddDeviationStep1Controller> mControllerProvider,
      javax.a.a_2<ZentevikApiObjectsParsingUtils> mUtilsProvider) {
    this.dialogUtilProvider = dialogUtilProvider;
    this.mControllerProvider = mControllerProvider;
    this.mUtilsProvider = mUtilsProvider;
  }

  public static a_2<AddDeviationStep1Fragment> create(
      javax.a.a_2<DialogUtil> dialogUtilProvider,
      javax.a.a_2<AddDeviationStep1Controller> mControllerProvider,
      javax.a.a_2<ZentevikApiObjectsParsingUtils> mUtilsProvider) {
    return new AddDeviationStep1Fragment_MembersInjector(
        dialogUtilProvider, mControllerProvider, mUtilsProvider);
  }

  @Override
  public void injectMembers(AddDeviationStep1Fragment instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's DialogUtil is set first, then this fragment's own fields.
    BaseAddFragment_MembersInjector.injectDialogUtil(instance, dialogUtilProvider);
    instance.mController = mControllerProvider.get();
    instance.mUtils = mUtilsProvider.get();
  }

  /**
   * Sets only mController and leaves the other fields unchanged. injectMUtils below does the same
   * for mUtils.
   */
  public static void injectMController(
      AddDeviationStep1Fragment instance, javax.a.a_2<AddDeviationStep1Controller> mControllerProvider) {
    instance.mController = mControllerProvider.get();
  }

  public static void injectMUtils(
      AddDeviationStep1Fragment instance, javax.a.a_2<ZentevikApiObjectsParsingUtils> mUtilsProvider) {
    instance.mUtils = mUtilsProvider.get();
  }
}

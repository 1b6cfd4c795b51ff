package no.zentevik.android.ui.preview.previewDeviation.deviationManaging;

import a.a_2;

import no.zentevik.android.ui.utils.DialogUtil;
import no.zentevik.android.ui.utils.ZentevikApiObjectsParsingUtils;

/**
 * Fills the fragment's three injected fields. Each call asks the providers anew, so whether
 * fragments share a controller depends on the controller provider. Building a new controller also
 * starts its users query.
 */
public final class DeviationSendToProcessingFragment_MembersInjector implements a_2<DeviationSendToProcessingFragment> {
  private final javax.a.a_2<DeviationSendToProcessingController> mControllerProvider;
  private final javax.a.a_2<ZentevikApiObjectsParsingUtils> mUtilsProvider;
  private final javax.a.a_2<DialogUtil> mDialogUtilProvider;

  public DeviationSendToProcessingFragment_MembersInjector(
      javax.a.a_2<DeviationSendToProcessingController> mControllerProvider, 
      javax.a.a_2<ZentevikApiObjectsParsingUtils> mUtilsProvider,
      javax.a.a_2<DialogUtil> mDialogUtilProvider) {  
    this.mControllerProvider = mControllerProvider;
    this.mUtilsProvider = mUtilsProvider;
    this.mDialogUtilProvider = mDialogUtilProvider;
  }

  public static a_2<DeviationSendToProcessingFragment> create(
      javax.a.a_2<DeviationSendToProcessingController> mControllerProvider, 
      javax.a.a_2<ZentevikApiObjectsParsingUtils> mUtilsProvider,
      javax.a.a_2<DialogUtil> mDialogUtilProvider) {
    return new DeviationSendToProcessingFragment_MembersInjector(mControllerProvider, mUtilsProvider, mDialogUtilProvider);
  }

  @Override
  public void injectMembers(DeviationSendToProcessingFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mController = mControllerProvider.get();
    instance.mUtils = mUtilsProvider.get();
    instance.mDialogUtil = mDialogUtilProvider.get();
  }

  /**
   * The static per-field setters write one field each, without the null check injectMembers does.
   */
  public static void injectMController(DeviationSendToProcessingFragment instance, javax.a.a_2<DeviationSendToProcessingController> mControllerProvider) {
    instance.mController = mControllerProvider.get();
  }

  public static void injectMUtils(DeviationSendToProcessingFragment instance, javax.a.a_2<ZentevikApiObjectsParsingUtils> mUtilsProvider) {
    instance.mUtils = mUtilsProvider.get();
  }

  public static void injectMDialogUtil(DeviationSendToProcessingFragment instance, javax.a.a_2<DialogUtil> mDialogUtilProvider) {
    instance.mDialogUtil = mDialogUtilProvider.get();
  }
}

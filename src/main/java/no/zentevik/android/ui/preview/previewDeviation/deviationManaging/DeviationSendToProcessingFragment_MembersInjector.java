/*
 * Fills the fragment's three injected fields, mController, mUtils and mDialogUtil, from their
 * providers. It does this either all at once in injectMembers or one field at a time through the
 * static helpers. The fragment factory passes each new fragment through injectMembers.
 */
package no.zentevik.android.ui.preview.previewDeviation.deviationManaging;

import dagger.MembersInjector;

import no.zentevik.android.ui.utils.DialogUtil;
import no.zentevik.android.ui.utils.ZentevikApiObjectsParsingUtils;

public final class DeviationSendToProcessingFragment_MembersInjector implements MembersInjector<DeviationSendToProcessingFragment> {
  private final javax.inject.Provider<DeviationSendToProcessingController> mControllerProvider;
  private final javax.inject.Provider<ZentevikApiObjectsParsingUtils> mUtilsProvider;
  private final javax.inject.Provider<DialogUtil> mDialogUtilProvider;

  public DeviationSendToProcessingFragment_MembersInjector(
      javax.inject.Provider<DeviationSendToProcessingController> mControllerProvider, 
      javax.inject.Provider<ZentevikApiObjectsParsingUtils> mUtilsProvider,
      javax.inject.Provider<DialogUtil> mDialogUtilProvider) {  
    this.mControllerProvider = mControllerProvider;
    this.mUtilsProvider = mUtilsProvider;
    this.mDialogUtilProvider = mDialogUtilProvider;
  }

  public static MembersInjector<DeviationSendToProcessingFragment> create(
      javax.inject.Provider<DeviationSendToProcessingController> mControllerProvider, 
      javax.inject.Provider<ZentevikApiObjectsParsingUtils> mUtilsProvider,
      javax.inject.Provider<DialogUtil> mDialogUtilProvider) {
    return new DeviationSendToProcessingFragment_MembersInjector(mControllerProvider, mUtilsProvider, mDialogUtilProvider);
  }

  @Override
  public void injectMembers(DeviationSendToProcessingFragment instance) {
    // A null instance fails with an explicit NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks every provider again, so a second injection may replace the fragment's
    // controller with whatever the provider returns then.
    instance.mController = mControllerProvider.get();
    instance.mUtils = mUtilsProvider.get();
    instance.mDialogUtil = mDialogUtilProvider.get();
  }

  /**
   * Each static helper sets one field and has no null check, so a null instance fails on the field
   * write.
   */
  public static void injectMController(DeviationSendToProcessingFragment instance, javax.inject.Provider<DeviationSendToProcessingController> mControllerProvider) {
    instance.mController = mControllerProvider.get();
  }

  public static void injectMUtils(DeviationSendToProcessingFragment instance, javax.inject.Provider<ZentevikApiObjectsParsingUtils> mUtilsProvider) {
    instance.mUtils = mUtilsProvider.get();
  }

  public static void injectMDialogUtil(DeviationSendToProcessingFragment instance, javax.inject.Provider<DialogUtil> mDialogUtilProvider) {
    instance.mDialogUtil = mDialogUtilProvider.get();
  }
}

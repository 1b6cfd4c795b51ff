package no.zentevik.android.ui.preview.previewDeviation.deviationManaging;

import a.a_2;

import no.zentevik.android.ui.utils.ZentevikApiObjectsParsingUtils;

/**
 * Sets only mUtils. The use cases arrive through the controller's constructor.
 */
public final class DeviationSendToProcessingController_MembersInjector implements a_2<DeviationSendToProcessingController> {
  private final javax.a.a_2<ZentevikApiObjectsParsingUtils> mUtilsProvider;

  public DeviationSendToProcessingController_MembersInjector(javax.a.a_2<ZentevikApiObjectsParsingUtils> mUtilsProvider) {  
    this.mUtilsProvider = mUtilsProvider;
  }

  public static a_2<DeviationSendToProcessingController> create(javax.a.a_2<ZentevikApiObjectsParsingUtils> mUtilsProvider) {
    return new DeviationSendToProcessingController_MembersInjector(mUtilsProvider);
  }

  @Override
  public void injectMembers(DeviationSendToProcessingController instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUtils = mUtilsProvider.get();
  }

  /**
   * Writes the same field without the explicit null check. A null instance still throws
   * NullPointerException on the write.
   */
  public static void injectMUtils(DeviationSendToProcessingController instance, javax.a.a_2<ZentevikApiObjectsParsingUtils> mUtilsProvider) {
    instance.mUtils = mUtilsProvider.get();
  }
}

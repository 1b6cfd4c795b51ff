/*
 * Sets the controller's mUtils field from a provider, either for a whole instance through
 * injectMembers or through the static injectMUtils helper.
 */
package no.zentevik.android.ui.preview.previewDeviation.deviationManaging;

import dagger.MembersInjector;

import no.zentevik.android.ui.utils.ZentevikApiObjectsParsingUtils;

public final class DeviationSendToProcessingController_MembersInjector implements MembersInjector<DeviationSendToProcessingController> {
  private final javax.inject.Provider<ZentevikApiObjectsParsingUtils> mUtilsProvider;

  public DeviationSendToProcessingController_MembersInjector(javax.inject.Provider<ZentevikApiObjectsParsingUtils> mUtilsProvider) {  
    this.mUtilsProvider = mUtilsProvider;
  }

  public static MembersInjector<DeviationSendToProcessingController> create(javax.inject.Provider<ZentevikApiObjectsParsingUtils> mUtilsProvider) {
    return new DeviationSendToProcessingController_MembersInjector(mUtilsProvider);
  }

  @Override
  public void injectMembers(DeviationSendToProcessingController instance) {
    // A null instance fails at once with a NullPointerException instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUtils = mUtilsProvider.get();
  }

  /**
   * Unlike injectMembers, this has no null check, so a null instance fails on the field write
   * itself.
   */
  public static void injectMUtils(DeviationSendToProcessingController instance, javax.inject.Provider<ZentevikApiObjectsParsingUtils> mUtilsProvider) {
    instance.mUtils = mUtilsProvider.get();
  }
}

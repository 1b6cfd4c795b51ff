package no.zentevik.android.ui.preview.previewDeviation.deviationManaging;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

/**
 * Creates a fresh fragment on every get(). The no-argument constructor sets nothing, so
 * mController, mUtils and mDialogUtil are left to the members injector given to MembersInjectors.injectMembers.
 */
public final class DeviationSendToProcessingFragment_Factory implements Factory<DeviationSendToProcessingFragment> {
  private final MembersInjector<DeviationSendToProcessingFragment> deviationSendToProcessingFragmentMembersInjector;

  public DeviationSendToProcessingFragment_Factory(
      MembersInjector<DeviationSendToProcessingFragment> deviationSendToProcessingFragmentMembersInjector) {
    this.deviationSendToProcessingFragmentMembersInjector = deviationSendToProcessingFragmentMembersInjector;
  }

  @Override
  public DeviationSendToProcessingFragment get() {
    return MembersInjectors.injectMembers(deviationSendToProcessingFragmentMembersInjector, new DeviationSendToProcessingFragment());
  }

  public static Factory<DeviationSendToProcessingFragment> create(
      MembersInjector<DeviationSendToProcessingFragment> deviationSendToProcessingFragmentMembersInjector) {
    return new DeviationSendToProcessingFragment_Factory(deviationSendToProcessingFragmentMembersInjector);
  }
}

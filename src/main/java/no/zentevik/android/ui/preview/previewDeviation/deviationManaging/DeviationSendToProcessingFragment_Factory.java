package no.zentevik.android.ui.preview.previewDeviation.deviationManaging;

import a.a.c;
import a.a.d;
import a.a_2;

/**
 * Creates a fresh fragment on every get(). The no-argument constructor sets nothing, so
 * mController, mUtils and mDialogUtil are left to the members injector given to d.a.
 */
public final class DeviationSendToProcessingFragment_Factory implements c<DeviationSendToProcessingFragment> {
  private final a_2<DeviationSendToProcessingFragment> deviationSendToProcessingFragmentMembersInjector;

  public DeviationSendToProcessingFragment_Factory(
      a_2<DeviationSendToProcessingFragment> deviationSendToProcessingFragmentMembersInjector) {
    this.deviationSendToProcessingFragmentMembersInjector = deviationSendToProcessingFragmentMembersInjector;
  }

  @Override
  public DeviationSendToProcessingFragment get() {
    return d.a(deviationSendToProcessingFragmentMembersInjector, new DeviationSendToProcessingFragment());
  }

  public static c<DeviationSendToProcessingFragment> create(
      a_2<DeviationSendToProcessingFragment> deviationSendToProcessingFragmentMembersInjector) {
    return new DeviationSendToProcessingFragment_Factory(deviationSendToProcessingFragmentMembersInjector);
  }
}

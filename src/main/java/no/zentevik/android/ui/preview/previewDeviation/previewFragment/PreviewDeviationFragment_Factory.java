/*
 * Dagger factory for PreviewDeviationFragment: get() creates a fragment with its no-argument
 * constructor, passes it to the members injector to fill its injected fields, and returns it.
 */
package no.zentevik.android.ui.preview.previewDeviation.previewFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PreviewDeviationFragment_Factory implements Factory<PreviewDeviationFragment> {
  private final MembersInjector<PreviewDeviationFragment> previewDeviationFragmentMembersInjector;

  public PreviewDeviationFragment_Factory(
      MembersInjector<PreviewDeviationFragment> previewDeviationFragmentMembersInjector) {
    this.previewDeviationFragmentMembersInjector = previewDeviationFragmentMembersInjector;
  }

  @Override
  public PreviewDeviationFragment get() {
    // Each call yields a new fragment; no instance is cached here.
    return MembersInjectors.injectMembers(
        previewDeviationFragmentMembersInjector,
        new PreviewDeviationFragment());
  }

  public static Factory<PreviewDeviationFragment> create(
      MembersInjector<PreviewDeviationFragment> previewDeviationFragmentMembersInjector) {
    // A static shortcut for the constructor; the injector is only stored until get() runs.
    return new PreviewDeviationFragment_Factory(previewDeviationFragmentMembersInjector);
  }
}

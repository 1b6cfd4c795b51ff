/*
 * Dagger factory for PreviewTaskFragment: each get() creates a fragment with its no-argument
 * constructor and fills its fields through the members injector before returning it.
 */
package no.zentevik.android.ui.preview.previewTask.previewFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PreviewTaskFragment_Factory implements Factory<PreviewTaskFragment> {
  private final MembersInjector<PreviewTaskFragment> previewTaskFragmentMembersInjector;

  public PreviewTaskFragment_Factory(
      MembersInjector<PreviewTaskFragment> previewTaskFragmentMembersInjector) {
    this.previewTaskFragmentMembersInjector = previewTaskFragmentMembersInjector;
  }

  @Override
  public PreviewTaskFragment get() {
    return MembersInjectors.injectMembers(
        previewTaskFragmentMembersInjector, new PreviewTaskFragment());
  }

  /**
   * Only wraps the injector; no fragment is created until get().
   */
  public static Factory<PreviewTaskFragment> create(
      MembersInjector<PreviewTaskFragment> previewTaskFragmentMembersInjector) {
    return new PreviewTaskFragment_Factory(previewTaskFragmentMembersInjector);
  }
}

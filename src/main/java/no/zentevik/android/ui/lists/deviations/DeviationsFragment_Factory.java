/*
 * Dagger factory that creates a new DeviationsFragment and runs member injection on it in get(),
 * so mController and dialogUtil are already set when the fragment is returned; create() builds the
 * factory around a given injector.
 */
package no.zentevik.android.ui.lists.deviations;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DeviationsFragment_Factory implements Factory<DeviationsFragment> {
  private final MembersInjector<DeviationsFragment> deviationsFragmentMembersInjector;

  public DeviationsFragment_Factory(
      MembersInjector<DeviationsFragment> deviationsFragmentMembersInjector) {
    this.deviationsFragmentMembersInjector = deviationsFragmentMembersInjector;
  }

  @Override
  public DeviationsFragment get() {
    return MembersInjectors.injectMembers(
        deviationsFragmentMembersInjector, new DeviationsFragment());
  }

  public static Factory<DeviationsFragment> create(
      MembersInjector<DeviationsFragment> deviationsFragmentMembersInjector) {
    return new DeviationsFragment_Factory(deviationsFragmentMembersInjector);
  }
}

/*
 * Creates AddDeviationStep2Fragment instances through the no-argument constructor and then runs
 * the members injector on each one, so mController and mUtils are set before the fragment's own
 * onCreate runs.
 */
package no.zentevik.android.ui.adddeviation.step2;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

public final class AddDeviationStep2Fragment_Factory implements Factory<AddDeviationStep2Fragment> {
  private final MembersInjector<AddDeviationStep2Fragment> addDeviationStep2FragmentMembersInjector;

  public AddDeviationStep2Fragment_Factory(
      MembersInjector<AddDeviationStep2Fragment> addDeviationStep2FragmentMembersInjector) {
    this.addDeviationStep2FragmentMembersInjector = addDeviationStep2FragmentMembersInjector;
  }

  @Override
  public AddDeviationStep2Fragment get() {
    // Every get call builds and injects a new fragment.
    return MembersInjectors.injectMembers(
        addDeviationStep2FragmentMembersInjector, new AddDeviationStep2Fragment());
  }

  public static Factory<AddDeviationStep2Fragment> create(
      MembersInjector<AddDeviationStep2Fragment> addDeviationStep2FragmentMembersInjector) {
    return new AddDeviationStep2Fragment_Factory(addDeviationStep2FragmentMembersInjector);
  }
}

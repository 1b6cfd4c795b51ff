/*
 * Supplies AddDeviationStep1Fragment instances for dependency injection. The fragment is built
 * with its no-argument constructor, so mController, mUtils and the base class's dialog helper all
 * come from the stored members injector rather than from constructor arguments.
 */
package no.zentevik.android.ui.adddeviation.step1;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

/**
 * get() creates a new fragment on every call and passes it to MembersInjectors.injectMembers together with the members
 * injector.
 */
public final class AddDeviationStep1Fragment_Factory implements Factory<AddDeviationStep1Fragment> {
  private final MembersInjector<AddDeviationStep1Fragment> addDeviationStep1FragmentMembersInjector;

  public AddDeviationStep1Fragment_Factory(
      MembersInjector<AddDeviationStep1Fragment> addDeviationStep1FragmentMembersInjector) {
    this.addDeviationStep1FragmentMembersInjector = addDeviationStep1FragmentMembersInjector;
  }

  @Override
  public AddDeviationStep1Fragment get() {
    return MembersInjectors.injectMembers(
        addDeviationStep1FragmentMembersInjector, new AddDeviationStep1Fragment());
  }

  public static Factory<AddDeviationStep1Fragment> create(
      MembersInjector<AddDeviationStep1Fragment> addDeviationStep1FragmentMembersInjector) {
    // Static shorthand for the constructor. It does not check the injector for null.
    return new AddDeviationStep1Fragment_Factory(addDeviationStep1FragmentMembersInjector);
  }
}

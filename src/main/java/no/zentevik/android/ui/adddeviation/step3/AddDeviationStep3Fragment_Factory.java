/*
 * Supplies new AddDeviationStep3Fragment instances for injection. Each get() creates a fragment
 * with its no-argument constructor and runs the members injector on it before returning it, so the
 * controller, the utilities and the dialog helper are already set when the fragment's lifecycle
 * starts.
 */
package no.zentevik.android.ui.adddeviation.step3;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AddDeviationStep3Fragment_Factory
    implements Factory<AddDeviationStep3Fragment> {
  private final MembersInjector<AddDeviationStep3Fragment> addDeviationStep3FragmentMembersInjector;

  public AddDeviationStep3Fragment_Factory(
      MembersInjector<AddDeviationStep3Fragment> addDeviationStep3FragmentMembersInjector) {
    this.addDeviationStep3FragmentMembersInjector =
        addDeviationStep3FragmentMembersInjector;
  }

  @Override
  public AddDeviationStep3Fragment get() {
    return MembersInjectors.injectMembers(
        addDeviationStep3FragmentMembersInjector, new AddDeviationStep3Fragment());
  }

  public static Factory<AddDeviationStep3Fragment> create(
      MembersInjector<AddDeviationStep3Fragment> addDeviationStep3FragmentMembersInjector) {
    return new AddDeviationStep3Fragment_Factory(addDeviationStep3FragmentMembersInjector);
  }
}

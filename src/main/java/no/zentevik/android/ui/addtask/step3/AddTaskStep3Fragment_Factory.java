/*
 * Builds an AddTaskStep3Fragment with the no-argument constructor, then fills its injected fields
 * through the supplied MembersInjector before returning it, so every instance from get is fully
 * injected.
 */
package no.zentevik.android.ui.addtask.step3;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AddTaskStep3Fragment_Factory implements Factory<AddTaskStep3Fragment> {
  private final MembersInjector<AddTaskStep3Fragment> addTaskStep3FragmentMembersInjector;

  public AddTaskStep3Fragment_Factory(
      MembersInjector<AddTaskStep3Fragment> addTaskStep3FragmentMembersInjector) {
    this.addTaskStep3FragmentMembersInjector = addTaskStep3FragmentMembersInjector;
  }

  @Override
  public AddTaskStep3Fragment get() {
    // Each call creates a new fragment; none is cached.
    return MembersInjectors.injectMembers(
        addTaskStep3FragmentMembersInjector, new AddTaskStep3Fragment());
  }

  public static Factory<AddTaskStep3Fragment> create(
      MembersInjector<AddTaskStep3Fragment> addTaskStep3FragmentMembersInjector) {
    return new AddTaskStep3Fragment_Factory(addTaskStep3FragmentMembersInjector);
  }
}

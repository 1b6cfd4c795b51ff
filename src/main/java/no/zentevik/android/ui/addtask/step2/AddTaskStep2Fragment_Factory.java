/*
 * Builds AddTaskStep2Fragment instances for Dagger: each get() call creates a new fragment with
 * its no-argument constructor, then runs the supplied members injector on it, so the caller
 * receives a fragment whose fields are already filled.
 */
package no.zentevik.android.ui.addtask.step2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AddTaskStep2Fragment_Factory implements Factory<AddTaskStep2Fragment> {
  private final MembersInjector<AddTaskStep2Fragment> addTaskStep2FragmentMembersInjector;

  public AddTaskStep2Fragment_Factory(
      MembersInjector<AddTaskStep2Fragment> addTaskStep2FragmentMembersInjector) {
    this.addTaskStep2FragmentMembersInjector = addTaskStep2FragmentMembersInjector;
  }

  @Override
  public AddTaskStep2Fragment get() {
    // MembersInjectors.injectMembers injects into the given instance and returns that same
    // instance.
    return MembersInjectors.injectMembers(
        addTaskStep2FragmentMembersInjector, new AddTaskStep2Fragment());
  }

  public static Factory<AddTaskStep2Fragment> create(
      MembersInjector<AddTaskStep2Fragment> addTaskStep2FragmentMembersInjector) {
    return new AddTaskStep2Fragment_Factory(addTaskStep2FragmentMembersInjector);
  }
}

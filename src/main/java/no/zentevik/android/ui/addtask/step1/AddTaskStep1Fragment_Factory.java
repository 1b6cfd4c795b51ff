/*
 * Dagger factory for AddTaskStep1Fragment: each get() creates a new fragment with the no-argument
 * constructor and runs the members injector on it, so its injected fields are filled before it is
 * returned; create is a static shortcut for the constructor.
 */
package no.zentevik.android.ui.addtask.step1;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

public final class AddTaskStep1Fragment_Factory implements Factory<AddTaskStep1Fragment> {
  private final MembersInjector<AddTaskStep1Fragment>
      addTaskStep1FragmentMembersInjector;

  public AddTaskStep1Fragment_Factory(
      MembersInjector<AddTaskStep1Fragment> addTaskStep1FragmentMembersInjector) {
    this.addTaskStep1FragmentMembersInjector = addTaskStep1FragmentMembersInjector;
  }

  @Override
  public AddTaskStep1Fragment get() {
    return MembersInjectors.injectMembers(
        addTaskStep1FragmentMembersInjector, new AddTaskStep1Fragment());
  }

  public static Factory<AddTaskStep1Fragment> create(
      MembersInjector<AddTaskStep1Fragment> addTaskStep1FragmentMembersInjector) {
    return new AddTaskStep1Fragment_Factory(addTaskStep1FragmentMembersInjector);
  }
}

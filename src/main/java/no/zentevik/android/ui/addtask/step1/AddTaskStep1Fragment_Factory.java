package no.zentevik.android.ui.addtask.step1;

import a.a.c;
import a.a.d;
import a.a_2;

/**
 * Each get() builds a new fragment with the no-argument constructor and passes it with the members
 * injector that fills mController and the dialog utility.
 */
public final class AddTaskStep1Fragment_Factory implements c<AddTaskStep1Fragment> {
  private final a_2<AddTaskStep1Fragment>
      addTaskStep1FragmentMembersInjector;

  public AddTaskStep1Fragment_Factory(
      a_2<AddTaskStep1Fragment> addTaskStep1FragmentMembersInjector) {
    this.addTaskStep1FragmentMembersInjector = addTaskStep1FragmentMembersInjector;
  }

  @Override
  public AddTaskStep1Fragment get() {
    return d.a(
        addTaskStep1FragmentMembersInjector, new AddTaskStep1Fragment());
  }

  public static c<AddTaskStep1Fragment> create(
      a_2<AddTaskStep1Fragment> addTaskStep1FragmentMembersInjector) {
    return new AddTaskStep1Fragment_Factory(addTaskStep1FragmentMembersInjector);
  }
}

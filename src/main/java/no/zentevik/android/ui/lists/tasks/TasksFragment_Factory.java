/*
 * Creates a TasksFragment for Dagger. Each get() call builds a new fragment with the no-argument
 * constructor and runs the members injector on it, so mController and dialogUtil are set before
 * the fragment is returned.
 */
package no.zentevik.android.ui.lists.tasks;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TasksFragment_Factory implements Factory<TasksFragment> {
  private final MembersInjector<TasksFragment> tasksFragmentMembersInjector;

  public TasksFragment_Factory(MembersInjector<TasksFragment> tasksFragmentMembersInjector) {
    this.tasksFragmentMembersInjector = tasksFragmentMembersInjector;
  }

  @Override
  public TasksFragment get() {
    return MembersInjectors.injectMembers(
        tasksFragmentMembersInjector, new TasksFragment());
  }

  public static Factory<TasksFragment> create(
      MembersInjector<TasksFragment> tasksFragmentMembersInjector) {
    return new TasksFragment_Factory(tasksFragmentMembersInjector);
  }
}

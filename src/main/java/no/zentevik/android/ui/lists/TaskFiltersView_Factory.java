/*
 * Dagger factory for TaskFiltersView. Each get call creates a new dialog and runs the members
 * injector on it before returning it, so any injectable fields it inherits are filled. The static
 * create method wraps an injector in a new factory.
 */
package no.zentevik.android.ui.lists;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

public final class TaskFiltersView_Factory implements Factory<TaskFiltersView> {
  private final MembersInjector<TaskFiltersView> taskFiltersViewMembersInjector;

  public TaskFiltersView_Factory(MembersInjector<TaskFiltersView> taskFiltersViewMembersInjector) {
    this.taskFiltersViewMembersInjector = taskFiltersViewMembersInjector;
  }

  @Override
  public TaskFiltersView get() {
    // A new dialog instance is built on every call; this factory keeps nothing between calls.
    return MembersInjectors.injectMembers(
        taskFiltersViewMembersInjector, new TaskFiltersView());
  }

  public static Factory<TaskFiltersView> create(
      MembersInjector<TaskFiltersView> taskFiltersViewMembersInjector) {
    return new TaskFiltersView_Factory(taskFiltersViewMembersInjector);
  }
}

/*
 * Supplies TaskAcceptFragment instances for injection: get() creates a fragment with the
 * no-argument constructor and fills its injected fields before returning it.
 */
package no.zentevik.android.ui.preview.previewTask.taskManaging.accept;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TaskAcceptFragment_Factory implements Factory<TaskAcceptFragment> {
  private final MembersInjector<TaskAcceptFragment> taskAcceptFragmentMembersInjector;

  public TaskAcceptFragment_Factory(
      MembersInjector<TaskAcceptFragment> taskAcceptFragmentMembersInjector) {
    this.taskAcceptFragmentMembersInjector = taskAcceptFragmentMembersInjector;
  }

  @Override
  public TaskAcceptFragment get() {
    return MembersInjectors.injectMembers(
        taskAcceptFragmentMembersInjector, new TaskAcceptFragment());
  }

  /**
   * Wraps the injector without using it; injection runs on each get().
   */
  public static Factory<TaskAcceptFragment> create(
      MembersInjector<TaskAcceptFragment> taskAcceptFragmentMembersInjector) {
    return new TaskAcceptFragment_Factory(taskAcceptFragmentMembersInjector);
  }
}

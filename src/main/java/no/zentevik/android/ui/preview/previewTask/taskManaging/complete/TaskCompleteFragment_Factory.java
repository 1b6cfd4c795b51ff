/*
 * Supplies TaskCompleteFragment instances to Dagger. get() creates a new fragment and runs the
 * held members injector on it, so the returned fragment already has its controller and DialogUtil
 * set.
 */
package no.zentevik.android.ui.preview.previewTask.taskManaging.complete;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TaskCompleteFragment_Factory implements Factory<TaskCompleteFragment> {
  private final MembersInjector<TaskCompleteFragment> taskCompleteFragmentMembersInjector;

  public TaskCompleteFragment_Factory(
      MembersInjector<TaskCompleteFragment> taskCompleteFragmentMembersInjector) {
    this.taskCompleteFragmentMembersInjector = taskCompleteFragmentMembersInjector;
  }

  @Override
  public TaskCompleteFragment get() {
    return MembersInjectors.injectMembers(
        taskCompleteFragmentMembersInjector, new TaskCompleteFragment());
  }

  /**
   * Static entry point wrapping the given injector in a new factory.
   */
  public static Factory<TaskCompleteFragment> create(
      MembersInjector<TaskCompleteFragment> taskCompleteFragmentMembersInjector) {
    return new TaskCompleteFragment_Factory(taskCompleteFragmentMembersInjector);
  }
}

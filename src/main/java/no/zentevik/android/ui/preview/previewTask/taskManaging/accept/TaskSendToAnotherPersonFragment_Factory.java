/*
 * Supplies TaskSendToAnotherPersonFragment instances to Dagger. get() builds a fresh fragment with
 * its no-argument constructor and passes it through the held MembersInjector, so each call returns
 * a new fragment whose injected fields are already set.
 */
package no.zentevik.android.ui.preview.previewTask.taskManaging.accept;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TaskSendToAnotherPersonFragment_Factory
    implements Factory<TaskSendToAnotherPersonFragment> {
  private final MembersInjector<TaskSendToAnotherPersonFragment>
      taskSendToAnotherPersonFragmentMembersInjector;

  public TaskSendToAnotherPersonFragment_Factory(
      MembersInjector<TaskSendToAnotherPersonFragment> taskSendToAnotherPersonFragmentMembersInjector) {
    this.taskSendToAnotherPersonFragmentMembersInjector =
        taskSendToAnotherPersonFragmentMembersInjector;
  }

  @Override
  public TaskSendToAnotherPersonFragment get() {
    // MembersInjectors.injectMembers runs the injector on the new instance and returns that same
    // instance, so no separate assignment step is needed.
    return MembersInjectors.injectMembers(
        taskSendToAnotherPersonFragmentMembersInjector, new TaskSendToAnotherPersonFragment());
  }

  public static Factory<TaskSendToAnotherPersonFragment> create(
      MembersInjector<TaskSendToAnotherPersonFragment>
          taskSendToAnotherPersonFragmentMembersInjector) {
    return new TaskSendToAnotherPersonFragment_Factory(taskSendToAnotherPersonFragmentMembersInjector);
  }
}

/*
 * Dagger factory that creates a new TaskVerifyFragment on each get call and fills its fields
 * through the members injector before returning it.
 */
package no.zentevik.android.ui.preview.previewTask.taskManaging.verify;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TaskVerifyFragment_Factory implements Factory<TaskVerifyFragment> {
  private final MembersInjector<TaskVerifyFragment> taskVerifyFragmentMembersInjector;

  public TaskVerifyFragment_Factory(
      MembersInjector<TaskVerifyFragment> taskVerifyFragmentMembersInjector) {
    this.taskVerifyFragmentMembersInjector = taskVerifyFragmentMembersInjector;
  }

  @Override
  public TaskVerifyFragment get() {
    // The no-argument constructor leaves every injected field null until injectMembers runs.
    return MembersInjectors.injectMembers(taskVerifyFragmentMembersInjector, new TaskVerifyFragment());
  }

  public static Factory<TaskVerifyFragment> create(
      MembersInjector<TaskVerifyFragment> taskVerifyFragmentMembersInjector) {
    return new TaskVerifyFragment_Factory(taskVerifyFragmentMembersInjector);
  }
}

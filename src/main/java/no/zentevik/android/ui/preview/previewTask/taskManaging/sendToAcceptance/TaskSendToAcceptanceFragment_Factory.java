/*
 * Dagger factory for TaskSendToAcceptanceFragment. get builds a new fragment with the no-argument
 * constructor and passes it to the members injector, which fills the controller, parsing-utils and
 * dialog-util fields. create only wraps the injector.
 */
package no.zentevik.android.ui.preview.previewTask.taskManaging.sendToAcceptance;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TaskSendToAcceptanceFragment_Factory implements Factory<TaskSendToAcceptanceFragment> {
  private final MembersInjector<TaskSendToAcceptanceFragment> taskSendToAcceptanceFragmentMembersInjector;
  
  public TaskSendToAcceptanceFragment_Factory(MembersInjector<TaskSendToAcceptanceFragment> taskSendToAcceptanceFragmentMembersInjector) {  
    this.taskSendToAcceptanceFragmentMembersInjector = taskSendToAcceptanceFragmentMembersInjector;
  }
  
  @Override
  public TaskSendToAcceptanceFragment get() {    
    // Each call returns a separate fragment instance; whether their injected fields share objects
    // depends on how the injector's providers are scoped.
    return MembersInjectors.injectMembers(taskSendToAcceptanceFragmentMembersInjector, new TaskSendToAcceptanceFragment());
  }

  public static Factory<TaskSendToAcceptanceFragment> create(MembersInjector<TaskSendToAcceptanceFragment> taskSendToAcceptanceFragmentMembersInjector) {    
    return new TaskSendToAcceptanceFragment_Factory(taskSendToAcceptanceFragmentMembersInjector);
  }
}

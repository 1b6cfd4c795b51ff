/*
 * Dagger factory that builds a TaskSendToAcceptanceController. get takes a
 * SendToAcceptanceActionUseCase and a GetUsersUseCase from their providers, calls the constructor,
 * then hands the new instance to the members injector for field injection. Because the constructor
 * starts the user load, every get call starts one such load.
 */
package no.zentevik.android.ui.preview.previewTask.taskManaging.sendToAcceptance;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import no.zentevik.android.data.interactor.common.GetUsersUseCase;
import no.zentevik.android.data.interactor.task.SendToAcceptanceActionUseCase;

public final class TaskSendToAcceptanceController_Factory implements Factory<TaskSendToAcceptanceController> {
  private final MembersInjector<TaskSendToAcceptanceController> taskSendToAcceptanceControllerMembersInjector;
  private final Provider<SendToAcceptanceActionUseCase> sendToAcceptanceActionUseCaseProvider;
  private final Provider<GetUsersUseCase> getUsersUseCaseProvider;
  
  public TaskSendToAcceptanceController_Factory(MembersInjector<TaskSendToAcceptanceController> taskSendToAcceptanceControllerMembersInjector, Provider<SendToAcceptanceActionUseCase> sendToAcceptanceActionUseCaseProvider, Provider<GetUsersUseCase> getUsersUseCaseProvider) {  
    this.taskSendToAcceptanceControllerMembersInjector = taskSendToAcceptanceControllerMembersInjector;
    this.sendToAcceptanceActionUseCaseProvider = sendToAcceptanceActionUseCaseProvider;
    this.getUsersUseCaseProvider = getUsersUseCaseProvider;
  }
  
  @Override
  public TaskSendToAcceptanceController get() {    
    // MembersInjectors.injectMembers returns the same instance it was given once injection is
    // done, so the caller receives the injected controller.
    return MembersInjectors.injectMembers(taskSendToAcceptanceControllerMembersInjector, new TaskSendToAcceptanceController(sendToAcceptanceActionUseCaseProvider.get(), getUsersUseCaseProvider.get()));
  }

  /**
   * Only stores the three providers; no controller is built until get is called.
   */
  public static Factory<TaskSendToAcceptanceController> create(MembersInjector<TaskSendToAcceptanceController> taskSendToAcceptanceControllerMembersInjector, Provider<SendToAcceptanceActionUseCase> sendToAcceptanceActionUseCaseProvider, Provider<GetUsersUseCase> getUsersUseCaseProvider) {    
    return new TaskSendToAcceptanceController_Factory(taskSendToAcceptanceControllerMembersInjector, sendToAcceptanceActionUseCaseProvider, getUsersUseCaseProvider);
  }
}

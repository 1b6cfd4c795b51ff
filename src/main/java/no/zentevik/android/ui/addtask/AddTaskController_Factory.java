/*
 * Supplies AddTaskController instances for dependency injection. One Provider per constructor
 * dependency is stored, and each get() asks every Provider for a value, builds a new controller
 * from those values and applies the members injector to it. create is a static shorthand for the
 * constructor, taking the same arguments in the same order.
 */
package no.zentevik.android.ui.addtask;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import no.zentevik.android.data.interactor.common.GetAttachmentFromDatabaseOrApiUseCase;
import no.zentevik.android.data.interactor.task.GetTaskDeviationsUseCase;
import no.zentevik.android.data.interactor.task.GetTaskUseCase;
import no.zentevik.android.data.interactor.task.SaveTaskUseCase;
import no.zentevik.android.data.interactor.task.SendToAcceptanceActionUseCase;
import no.zentevik.android.model.ui.UiTask;
import no.zentevik.android.ui.utils.ZentevikApiObjectsParsingUtils;
import no.zentevik.android.ui.utils.TaskUtils;

/**
 * Holds no controller itself, so every get() call builds a separate AddTaskController with its own
 * SubscriptionList.
 */
public final class AddTaskController_Factory implements Factory<AddTaskController> {
  /**
   * Applied to each new controller after its constructor has run.
   */
  private final MembersInjector<AddTaskController> addTaskControllerMembersInjector;
  private final javax.inject.Provider<SaveTaskUseCase> saveTaskUseCaseProvider;
  private final javax.inject.Provider<SendToAcceptanceActionUseCase> sendToAcceptanceActionUseCaseProvider;
  private final javax.inject.Provider<ZentevikApiObjectsParsingUtils> utilsProvider;
  private final javax.inject.Provider<TaskUtils> taskUtilsProvider;
  /**
   * The controller keeps the UiTask it gets from here as its form state for as long as it lives.
   */
  private final javax.inject.Provider<UiTask> uiTaskProvider;
  private final javax.inject.Provider<GetTaskUseCase> getTaskUseCaseProvider;
  private final javax.inject.Provider<GetAttachmentFromDatabaseOrApiUseCase> mGetAttachmentUseCaseProvider;
  private final javax.inject.Provider<GetTaskDeviationsUseCase> mGetTaskDeviationsUseCaseProvider;

  /**
   * Only stores the providers; none of them is asked for a value until get() runs.
   */
  public AddTaskController_Factory(
      MembersInjector<AddTaskController> addTaskControllerMembersInjector,
      javax.inject.Provider<SaveTaskUseCase> saveTaskUseCaseProvider,
      javax.inject.Provider<SendToAcceptanceActionUseCase> sendToAcceptanceActionUseCaseProvider,
      javax.inject.Provider<ZentevikApiObjectsParsingUtils> utilsProvider,
      javax.inject.Provider<TaskUtils> taskUtilsProvider,
      javax.inject.Provider<UiTask> uiTaskProvider,
      javax.inject.Provider<GetTaskUseCase> getTaskUseCaseProvider,
      javax.inject.Provider<GetAttachmentFromDatabaseOrApiUseCase> mGetAttachmentUseCaseProvider,
      javax.inject.Provider<GetTaskDeviationsUseCase> mGetTaskDeviationsUseCaseProvider) {
    this.addTaskControllerMembersInjector = addTaskControllerMembersInjector;
    this.saveTaskUseCaseProvider = saveTaskUseCaseProvider;
    this.sendToAcceptanceActionUseCaseProvider = sendToAcceptanceActionUseCaseProvider;
    this.utilsProvider = utilsProvider;
    this.taskUtilsProvider = taskUtilsProvider;
    this.uiTaskProvider = uiTaskProvider;
    this.getTaskUseCaseProvider = getTaskUseCaseProvider;
    this.mGetAttachmentUseCaseProvider = mGetAttachmentUseCaseProvider;
    this.mGetTaskDeviationsUseCaseProvider = mGetTaskDeviationsUseCaseProvider;
  }

  @Override
  public AddTaskController get() {
    // Providers are passed positionally, so a change to AddTaskController's constructor parameters
    // needs the same order here. The new controller goes with the members injector to MembersInjectors.injectMembers, and
    // that call's result is returned.
    return MembersInjectors.injectMembers(
        addTaskControllerMembersInjector,
        new AddTaskController(
            saveTaskUseCaseProvider.get(),
            sendToAcceptanceActionUseCaseProvider.get(),
            utilsProvider.get(),
            taskUtilsProvider.get(),
            uiTaskProvider.get(),
            getTaskUseCaseProvider.get(),
            mGetAttachmentUseCaseProvider.get(),
            mGetTaskDeviationsUseCaseProvider.get()));
  }

  /**
   * Takes the same arguments in the same order as the constructor and returns a new factory on
   * each call.
   */
  public static Factory<AddTaskController> create(
      MembersInjector<AddTaskController> addTaskControllerMembersInjector,
      javax.inject.Provider<SaveTaskUseCase> saveTaskUseCaseProvider,
      javax.inject.Provider<SendToAcceptanceActionUseCase> sendToAcceptanceActionUseCaseProvider,
      javax.inject.Provider<ZentevikApiObjectsParsingUtils> utilsProvider,
      javax.inject.Provider<TaskUtils> taskUtilsProvider,
      javax.inject.Provider<UiTask> uiTaskProvider,
      javax.inject.Provider<GetTaskUseCase> getTaskUseCaseProvider,
      javax.inject.Provider<GetAttachmentFromDatabaseOrApiUseCase> mGetAttachmentUseCaseProvider,
      javax.inject.Provider<GetTaskDeviationsUseCase> mGetTaskDeviationsUseCaseProvider) {
    return new AddTaskController_Factory(
        addTaskControllerMembersInjector,
        saveTaskUseCaseProvider,
        sendToAcceptanceActionUseCaseProvider,
        utilsProvider,
        taskUtilsProvider,
        uiTaskProvider,
        getTaskUseCaseProvider,
        mGetAttachmentUseCaseProvider,
        mGetTaskDeviationsUseCaseProvider);
  }
}

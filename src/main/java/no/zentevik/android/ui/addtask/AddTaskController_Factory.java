package no.zentevik.android.ui.addtask;

import a.a.c;
import a.a.d;
import a.a_2;

import no.zentevik.android.data.interactor.common.GetAttachmentFromDatabaseOrApiUseCase;
import no.zentevik.android.data.interactor.task.GetTaskDeviationsUseCase;
import no.zentevik.android.data.interactor.task.GetTaskUseCase;
import no.zentevik.android.data.interactor.task.SaveTaskUseCase;
import no.zentevik.android.data.interactor.task.SendToAcceptanceActionUseCase;
import no.zentevik.android.model.ui.UiTask;
import no.zentevik.android.ui.utils.ZentevikApiObjectsParsingUtils;
import no.zentevik.android.ui.utils.TaskUtils;

/**
 * Creates a new AddTaskController on every get(), taking one instance from each provider.
 */
public final class AddTaskController_Factory implements c<AddTaskController> {
  private final a_2<AddTaskController> addTaskControllerMembersInjector;
  private final javax.a.a_2<SaveTaskUseCase> saveTaskUseCaseProvider;
  private final javax.a.a_2<SendToAcceptanceActionUseCase> sendToAcceptanceActionUseCaseProvider;
  private final javax.a.a_2<ZentevikApiObjectsParsingUtils> utilsProvider;
  private final javax.a.a_2<TaskUtils> taskUtilsProvider;
  private final javax.a.a_2<UiTask> uiTaskProvider;
  private final javax.a.a_2<GetTaskUseCase> getTaskUseCaseProvider;
  private final javax.a.a_2<GetAttachmentFromDatabaseOrApiUseCase> mGetAttachmentUseCaseProvider;
  private final javax.a.a_2<GetTaskDeviationsUseCase> mGetTaskDeviationsUseCaseProvider;

  /**
   * Providers are only stored here; no dependency is created until get() is called.
   */
  public AddTaskController_Factory(
      a_2<AddTaskController> addTaskControllerMembersInjector,
      javax.a.a_2<SaveTaskUseCase> saveTaskUseCaseProvider,
      javax.a.a_2<SendToAcceptanceActionUseCase> sendToAcceptanceActionUseCaseProvider,
      javax.a.a_2<ZentevikApiObjectsParsingUtils> utilsProvider,
      javax.a.a_2<TaskUtils> taskUtilsProvider,
      javax.a.a_2<UiTask> uiTaskProvider,
      javax.a.a_2<GetTaskUseCase> getTaskUseCaseProvider,
      javax.a.a_2<GetAttachmentFromDatabaseOrApiUseCase> mGetAttachmentUseCaseProvider,
      javax.a.a_2<GetTaskDeviationsUseCase> mGetTaskDeviationsUseCaseProvider) {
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
    // needs the same order here. The new controller goes with the members injector to d.a, and
    // that call's result is returned.
    return d.a(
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
   * Static entry point that wraps the given providers without calling any of them.
   */
  public static c<AddTaskController> create(
      a_2<AddTaskController> addTaskControllerMembersInjector,
      javax.a.a_2<SaveTaskUseCase> saveTaskUseCaseProvider,
      javax.a.a_2<SendToAcceptanceActionUseCase> sendToAcceptanceActionUseCaseProvider,
      javax.a.a_2<ZentevikApiObjectsParsingUtils> utilsProvider,
      javax.a.a_2<TaskUtils> taskUtilsProvider,
      javax.a.a_2<UiTask> uiTaskProvider,
      javax.a.a_2<GetTaskUseCase> getTaskUseCaseProvider,
      javax.a.a_2<GetAttachmentFromDatabaseOrApiUseCase> mGetAttachmentUseCaseProvider,
      javax.a.a_2<GetTaskDeviationsUseCase> mGetTaskDeviationsUseCaseProvider) {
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

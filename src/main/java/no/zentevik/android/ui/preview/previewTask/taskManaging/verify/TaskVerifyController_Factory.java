/*
 * Dagger factory that creates TaskVerifyController objects. Each get call builds a new controller
 * from the three providers, then runs the members injector on it before returning it.
 */
package no.zentevik.android.ui.preview.previewTask.taskManaging.verify;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import no.zentevik.android.data.interactor.task.GetTaskQuestionsUseCase;
import no.zentevik.android.data.interactor.task.VerifyActionUseCase;
import no.zentevik.android.ui.utils.TaskUtils;

public final class TaskVerifyController_Factory implements Factory<TaskVerifyController> {
  /**
   * Applied after construction to fill any members that are injected into fields rather than
   * passed to the constructor.
   */
  private final MembersInjector<TaskVerifyController> taskVerifyControllerMembersInjector;
  private final Provider<GetTaskQuestionsUseCase> getTaskQuestionsUseCaseProvider;
  private final Provider<VerifyActionUseCase> verifyActionUseCaseProvider;
  private final Provider<TaskUtils> taskUtilsProvider;

  public TaskVerifyController_Factory(
      MembersInjector<TaskVerifyController> taskVerifyControllerMembersInjector,
      Provider<GetTaskQuestionsUseCase> getTaskQuestionsUseCaseProvider,
      Provider<VerifyActionUseCase> verifyActionUseCaseProvider,
      Provider<TaskUtils> taskUtilsProvider) {
    this.taskVerifyControllerMembersInjector = taskVerifyControllerMembersInjector;
    this.getTaskQuestionsUseCaseProvider = getTaskQuestionsUseCaseProvider;
    this.verifyActionUseCaseProvider = verifyActionUseCaseProvider;
    this.taskUtilsProvider = taskUtilsProvider;
  }

  /**
   * Each call builds a new controller. The providers decide whether the use cases and TaskUtils
   * are shared between calls.
   */
  @Override
  public TaskVerifyController get() {
    return MembersInjectors.injectMembers(
        taskVerifyControllerMembersInjector,
        new TaskVerifyController(
            getTaskQuestionsUseCaseProvider.get(),
            verifyActionUseCaseProvider.get(),
            taskUtilsProvider.get()));
  }

  /**
   * Static entry point with the same arguments as the constructor; it only wraps them in a new
   * factory.
   */
  public static Factory<TaskVerifyController> create(
      MembersInjector<TaskVerifyController> taskVerifyControllerMembersInjector,
      Provider<GetTaskQuestionsUseCase> getTaskQuestionsUseCaseProvider,
      Provider<VerifyActionUseCase> verifyActionUseCaseProvider,
      Provider<TaskUtils> taskUtilsProvider) {
    return new TaskVerifyController_Factory(
        taskVerifyControllerMembersInjector,
        getTaskQuestionsUseCaseProvider,
        verifyActionUseCaseProvider,
        taskUtilsProvider);
  }
}

/*
 * Builds TaskCompleteController for Dagger. get() asks the provider for a CompleteActionUseCase,
 * passes it to the constructor, then runs the members injector on the new controller and returns
 * it, so every get() yields a new controller.
 */
package no.zentevik.android.ui.preview.previewTask.taskManaging.complete;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import no.zentevik.android.data.interactor.task.CompleteActionUseCase;

public final class TaskCompleteController_Factory implements Factory<TaskCompleteController> {
  private final MembersInjector<TaskCompleteController> taskCompleteControllerMembersInjector;

  private final Provider<CompleteActionUseCase> completeActionUseCaseProvider;

  public TaskCompleteController_Factory(
      MembersInjector<TaskCompleteController> taskCompleteControllerMembersInjector,
      Provider<CompleteActionUseCase> completeActionUseCaseProvider) {
    this.taskCompleteControllerMembersInjector = taskCompleteControllerMembersInjector;
    this.completeActionUseCaseProvider = completeActionUseCaseProvider;
  }

  @Override
  public TaskCompleteController get() {
    // Constructor first, member injection second, so any injected fields are set after the
    // constructor has already created the SubscriptionList.
    return MembersInjectors.injectMembers(
        taskCompleteControllerMembersInjector,
        new TaskCompleteController(completeActionUseCaseProvider.get()));
  }

  /**
   * Static entry point that wraps both given providers in a new factory.
   */
  public static Factory<TaskCompleteController> create(
      MembersInjector<TaskCompleteController> taskCompleteControllerMembersInjector,
      Provider<CompleteActionUseCase> completeActionUseCaseProvider) {
    return new TaskCompleteController_Factory(
        taskCompleteControllerMembersInjector, completeActionUseCaseProvider);
  }
}

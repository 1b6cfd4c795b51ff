/*
 * Builds TaskAcceptController instances for dependency injection. Each get() pulls an
 * AcceptTaskUseCase and a SendActionToPersonUseCase from their providers, passes them to the
 * constructor, and then runs the members injector on the new object.
 */
package no.zentevik.android.ui.preview.previewTask.taskManaging.accept;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import no.zentevik.android.data.interactor.task.AcceptTaskUseCase;
import no.zentevik.android.data.interactor.task.SendActionToPersonUseCase;

public final class TaskAcceptController_Factory implements Factory<TaskAcceptController> {
  private final MembersInjector<TaskAcceptController> taskAcceptControllerMembersInjector;

  private final Provider<AcceptTaskUseCase> acceptTaskUseCaseProvider;

  private final Provider<SendActionToPersonUseCase> sendActionToPersonUseCaseProvider;

  public TaskAcceptController_Factory(
      MembersInjector<TaskAcceptController> taskAcceptControllerMembersInjector,
      Provider<AcceptTaskUseCase> acceptTaskUseCaseProvider,
      Provider<SendActionToPersonUseCase> sendActionToPersonUseCaseProvider) {
    this.taskAcceptControllerMembersInjector = taskAcceptControllerMembersInjector;
    this.acceptTaskUseCaseProvider = acceptTaskUseCaseProvider;
    this.sendActionToPersonUseCaseProvider = sendActionToPersonUseCaseProvider;
  }

  @Override
  public TaskAcceptController get() {
    // Constructor injection happens first, then field injection through
    // MembersInjectors.injectMembers, which hands back the instance it was given.
    return MembersInjectors.injectMembers(
        taskAcceptControllerMembersInjector,
        new TaskAcceptController(
            acceptTaskUseCaseProvider.get(), sendActionToPersonUseCaseProvider.get()));
  }

  /**
   * Static entry point that only wraps the three arguments; no provider is called until get().
   */
  public static Factory<TaskAcceptController> create(
      MembersInjector<TaskAcceptController> taskAcceptControllerMembersInjector,
      Provider<AcceptTaskUseCase> acceptTaskUseCaseProvider,
      Provider<SendActionToPersonUseCase> sendActionToPersonUseCaseProvider) {
    return new TaskAcceptController_Factory(
        taskAcceptControllerMembersInjector,
        acceptTaskUseCaseProvider,
        sendActionToPersonUseCaseProvider);
  }
}

/*
 * Builds TaskSendToAnotherPersonController instances for injection. Each get() takes a
 * GetUsersUseCase, a SendActionToPersonUseCase and a ZentevikApiObjectsParsingUtils from their
 * providers, calls the constructor, and then applies the members injector. Because the
 * controller's constructor starts loading users, every get() also starts that load before field
 * injection runs.
 */
package no.zentevik.android.ui.preview.previewTask.taskManaging.accept;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import no.zentevik.android.data.interactor.common.GetUsersUseCase;
import no.zentevik.android.data.interactor.task.SendActionToPersonUseCase;
import no.zentevik.android.ui.utils.ZentevikApiObjectsParsingUtils;

public final class TaskSendToAnotherPersonController_Factory
    implements Factory<TaskSendToAnotherPersonController> {
  private final MembersInjector<TaskSendToAnotherPersonController>
      taskSendToAnotherPersonControllerMembersInjector;

  private final Provider<GetUsersUseCase> getUsersUseCaseProvider;

  /**
   * Passed to the constructor parameter named getSubjectsUseCase, which the controller stores as
   * its send use case.
   */
  private final Provider<SendActionToPersonUseCase> sendActionToPersonUseCaseProvider;

  private final Provider<ZentevikApiObjectsParsingUtils> utilsProvider;

  public TaskSendToAnotherPersonController_Factory(
      MembersInjector<TaskSendToAnotherPersonController>
          taskSendToAnotherPersonControllerMembersInjector,
      Provider<GetUsersUseCase> getUsersUseCaseProvider,
      Provider<SendActionToPersonUseCase> sendActionToPersonUseCaseProvider,
      Provider<ZentevikApiObjectsParsingUtils> utilsProvider) {
    this.taskSendToAnotherPersonControllerMembersInjector =
        taskSendToAnotherPersonControllerMembersInjector;
    this.getUsersUseCaseProvider = getUsersUseCaseProvider;
    this.sendActionToPersonUseCaseProvider = sendActionToPersonUseCaseProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public TaskSendToAnotherPersonController get() {
    // Providers are called in constructor argument order; the instance returned is the one just
    // built, after injection.
    return MembersInjectors.injectMembers(
        taskSendToAnotherPersonControllerMembersInjector,
        new TaskSendToAnotherPersonController(
            getUsersUseCaseProvider.get(),
            sendActionToPersonUseCaseProvider.get(),
            utilsProvider.get()));
  }

  /**
   * Only stores the four arguments; nothing is created or loaded until get().
   */
  public static Factory<TaskSendToAnotherPersonController> create(
      MembersInjector<TaskSendToAnotherPersonController>
          taskSendToAnotherPersonControllerMembersInjector,
      Provider<GetUsersUseCase> getUsersUseCaseProvider,
      Provider<SendActionToPersonUseCase> sendActionToPersonUseCaseProvider,
      Provider<ZentevikApiObjectsParsingUtils> utilsProvider) {
    return new TaskSendToAnotherPersonController_Factory(
        taskSendToAnotherPersonControllerMembersInjector,
        getUsersUseCaseProvider,
        sendActionToPersonUseCaseProvider,
        utilsProvider);
  }
}

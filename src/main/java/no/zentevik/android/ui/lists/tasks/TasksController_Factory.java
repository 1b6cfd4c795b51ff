/*
 * Builds a TasksController for Dagger. Each get() call pulls one value from each of the four
 * providers, passes them to the TasksController constructor, and then runs the members injector on
 * the new object before returning it. create() only wraps its five arguments in a new factory. The
 * factory caches nothing, so whether two controllers share a use case or utility object depends
 * only on the scope of the providers it is given.
 */
package no.zentevik.android.ui.lists.tasks;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import no.zentevik.android.data.interactor.task.GetTasksCategoriesUseCase;
import no.zentevik.android.data.interactor.task.GetTasksUseCase;
import no.zentevik.android.ui.utils.ZentevikApiObjectsParsingUtils;
import no.zentevik.android.ui.utils.TaskUtils;

public final class TasksController_Factory implements Factory<TasksController> {
  private final MembersInjector<TasksController> tasksControllerMembersInjector;

  private final Provider<GetTasksCategoriesUseCase> getTasksCategoriesUseCaseProvider;

  private final Provider<GetTasksUseCase> getTasksUseCaseProvider;

  private final Provider<ZentevikApiObjectsParsingUtils> utilsProvider;

  private final Provider<TaskUtils> taskUtilsProvider;

  public TasksController_Factory(
      MembersInjector<TasksController> tasksControllerMembersInjector,
      Provider<GetTasksCategoriesUseCase> getTasksCategoriesUseCaseProvider,
      Provider<GetTasksUseCase> getTasksUseCaseProvider,
      Provider<ZentevikApiObjectsParsingUtils> utilsProvider,
      Provider<TaskUtils> taskUtilsProvider) {
    this.tasksControllerMembersInjector = tasksControllerMembersInjector;
    this.getTasksCategoriesUseCaseProvider = getTasksCategoriesUseCaseProvider;
    this.getTasksUseCaseProvider = getTasksUseCaseProvider;
    this.utilsProvider = utilsProvider;
    this.taskUtilsProvider = taskUtilsProvider;
  }

  @Override
  public TasksController get() {
    // Constructor injection comes first and member injection second, so the constructor cannot see
    // anything the members injector sets. injectMembers returns the same instance once its members
    // are filled.
    return MembersInjectors.injectMembers(
        tasksControllerMembersInjector,
        new TasksController(
            getTasksCategoriesUseCaseProvider.get(),
            getTasksUseCaseProvider.get(),
            utilsProvider.get(),
            taskUtilsProvider.get()));
  }

  public static Factory<TasksController> create(
      MembersInjector<TasksController> tasksControllerMembersInjector,
      Provider<GetTasksCategoriesUseCase> getTasksCategoriesUseCaseProvider,
      Provider<GetTasksUseCase> getTasksUseCaseProvider,
      Provider<ZentevikApiObjectsParsingUtils> utilsProvider,
      Provider<TaskUtils> taskUtilsProvider) {
    return new TasksController_Factory(
        tasksControllerMembersInjector,
        getTasksCategoriesUseCaseProvider,
        getTasksUseCaseProvider,
        utilsProvider,
        taskUtilsProvider);
  }
}

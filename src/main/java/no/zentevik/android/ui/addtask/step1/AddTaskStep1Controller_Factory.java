/*
 * Dagger factory for AddTaskStep1Controller. Each get() takes one instance from each of the four
 * providers, passes them to the constructor in its parameter order, then runs the members injector
 * on the new controller before returning it. The factory keeps no instance, so every get() yields
 * a new controller.
 */
package no.zentevik.android.ui.addtask.step1;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import no.zentevik.android.data.interactor.common.GetFolderStructureUiUseCase;
import no.zentevik.android.data.interactor.common.GetFolderStructureUseCase;
import no.zentevik.android.ui.utils.ZentevikApiObjectsParsingUtils;
import no.zentevik.android.ui.utils.TaskUtils;

public final class AddTaskStep1Controller_Factory implements Factory<AddTaskStep1Controller> {
  private final MembersInjector<AddTaskStep1Controller>
      addTaskStep1ControllerMembersInjector;

  private final javax.inject.Provider<GetFolderStructureUiUseCase> getFolderStructureUiUseCaseProvider;

  private final javax.inject.Provider<GetFolderStructureUseCase> getFolderStructureUseCaseProvider;

  private final javax.inject.Provider<ZentevikApiObjectsParsingUtils> utilsProvider;

  private final javax.inject.Provider<TaskUtils> taskUtilsProvider;

  /**
   * Only stores the providers; nothing is fetched from them until get().
   */
  public AddTaskStep1Controller_Factory(
      MembersInjector<AddTaskStep1Controller>
              addTaskStep1ControllerMembersInjector,
      javax.inject.Provider<GetFolderStructureUiUseCase> getFolderStructureUiUseCaseProvider,
      javax.inject.Provider<GetFolderStructureUseCase> getFolderStructureUseCaseProvider,
      javax.inject.Provider<ZentevikApiObjectsParsingUtils> utilsProvider,
      javax.inject.Provider<TaskUtils> taskUtilsProvider) {
    this.addTaskStep1ControllerMembersInjector = addTaskStep1ControllerMembersInjector;
    this.getFolderStructureUiUseCaseProvider = getFolderStructureUiUseCaseProvider;
    this.getFolderStructureUseCaseProvider = getFolderStructureUseCaseProvider;
    this.utilsProvider = utilsProvider;
    this.taskUtilsProvider = taskUtilsProvider;
  }

  @Override
  public AddTaskStep1Controller get() {
    // The arguments follow the constructor's order: UI folder use case first, then the plain one.
    // Swapping those two providers would not compile, since their types differ.
    return MembersInjectors.injectMembers(
        addTaskStep1ControllerMembersInjector,
        new AddTaskStep1Controller(
            getFolderStructureUiUseCaseProvider.get(),
            getFolderStructureUseCaseProvider.get(),
            utilsProvider.get(),
            taskUtilsProvider.get()));
  }

  /**
   * Static entry point equal to the constructor, taking the same five arguments in the same order.
   */
  public static Factory<AddTaskStep1Controller> create(
      MembersInjector<AddTaskStep1Controller>
              addTaskStep1ControllerMembersInjector,
      javax.inject.Provider<GetFolderStructureUiUseCase> getFolderStructureUiUseCaseProvider,
      javax.inject.Provider<GetFolderStructureUseCase> getFolderStructureUseCaseProvider,
      javax.inject.Provider<ZentevikApiObjectsParsingUtils> utilsProvider,
      javax.inject.Provider<TaskUtils> taskUtilsProvider) {
    return new AddTaskStep1Controller_Factory(
        addTaskStep1ControllerMembersInjector,
        getFolderStructureUiUseCaseProvider,
        getFolderStructureUseCaseProvider,
        utilsProvider,
        taskUtilsProvider);
  }
}

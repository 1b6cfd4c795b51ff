package no.zentevik.android.ui.addtask.step1;

import a.a.c;
import a.a.d;
import a.a_2;

import no.zentevik.android.data.interactor.common.GetFolderStructureUiUseCase;
import no.zentevik.android.data.interactor.common.GetFolderStructureUseCase;
import no.zentevik.android.ui.utils.ZentevikApiObjectsParsingUtils;
import no.zentevik.android.ui.utils.TaskUtils;

/**
 * Builds an AddTaskStep1Controller from four providers. Providers are queried on every get(), not
 * when the factory is built, so each call constructs a new controller from whatever the providers
 * return at that moment.
 */
public final class AddTaskStep1Controller_Factory implements c<AddTaskStep1Controller> {
  private final a_2<AddTaskStep1Controller>
      addTaskStep1ControllerMembersInjector;

  private final javax.a.a_2<GetFolderStructureUiUseCase> getFolderStructureUiUseCaseProvider;

  private final javax.a.a_2<GetFolderStructureUseCase> getFolderStructureUseCaseProvider;

  private final javax.a.a_2<ZentevikApiObjectsParsingUtils> utilsProvider;

  private final javax.a.a_2<TaskUtils> taskUtilsProvider;

  public AddTaskStep1Controller_Factory(
      a_2<AddTaskStep1Controller>
              addTaskStep1ControllerMembersInjector,
      javax.a.a_2<GetFolderStructureUiUseCase> getFolderStructureUiUseCaseProvider,
      javax.a.a_2<GetFolderStructureUseCase> getFolderStructureUseCaseProvider,
      javax.a.a_2<ZentevikApiObjectsParsingUtils> utilsProvider,
      javax.a.a_2<TaskUtils> taskUtilsProvider) {
    this.addTaskStep1ControllerMembersInjector = addTaskStep1ControllerMembersInjector;
    this.getFolderStructureUiUseCaseProvider = getFolderStructureUiUseCaseProvider;
    this.getFolderStructureUseCaseProvider = getFolderStructureUseCaseProvider;
    this.utilsProvider = utilsProvider;
    this.taskUtilsProvider = taskUtilsProvider;
  }

  @Override
  public AddTaskStep1Controller get() {
    // Constructor arguments come in the same order as the controller constructor: UI folder use
    // case, folder use case, parsing utils, task utils.
    return d.a(
        addTaskStep1ControllerMembersInjector,
        new AddTaskStep1Controller(
            getFolderStructureUiUseCaseProvider.get(),
            getFolderStructureUseCaseProvider.get(),
            utilsProvider.get(),
            taskUtilsProvider.get()));
  }

  /**
   * Static creation path. It is equivalent to calling the constructor with the same providers.
   */
  public static c<AddTaskStep1Controller> create(
      a_2<AddTaskStep1Controller>
              addTaskStep1ControllerMembersInjector,
      javax.a.a_2<GetFolderStructureUiUseCase> getFolderStructureUiUseCaseProvider,
      javax.a.a_2<GetFolderStructureUseCase> getFolderStructureUseCaseProvider,
      javax.a.a_2<ZentevikApiObjectsParsingUtils> utilsProvider,
      javax.a.a_2<TaskUtils> taskUtilsProvider) {
    return new AddTaskStep1Controller_Factory(
        addTaskStep1ControllerMembersInjector,
        getFolderStructureUiUseCaseProvider,
        getFolderStructureUseCaseProvider,
        utilsProvider,
        taskUtilsProvider);
  }
}

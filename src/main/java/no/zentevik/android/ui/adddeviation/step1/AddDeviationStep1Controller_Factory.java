package no.zentevik.android.ui.adddeviation.step1;

import a.a.c;
import a.a.d;
import a.a_2;

import no.zentevik.android.data.interactor.common.GetFolderStructureUiUseCase;
import no.zentevik.android.data.interactor.common.GetFolderStructureUseCase;
import no.zentevik.android.data.interactor.task.GetTaskDeviationsUseCase;

/**
 * get() builds a new controller on every call, using a fresh value from each of the three
 * providers, and passes it to d.a together with the members injector.
 */
public final class AddDeviationStep1Controller_Factory implements c<AddDeviationStep1Controller> {
  private final a_2<AddDeviationStep1Controller> addDeviationStep1ControllerMembersInjector;
  private final javax.a.a_2<GetFolderStructureUiUseCase> getFolderStructureUiUseCaseProvider;
  private final javax.a.a_2<GetFolderStructureUseCase> getFolderStructureUseCaseProvider;
  private final javax.a.a_2<GetTaskDeviationsUseCase> getTaskDeviationsUseCaseProvider;

  public AddDeviationStep1Controller_Factory(
      a_2<AddDeviationStep1Controller> addDeviationStep1ControllerMembersInjector,
      javax.a.a_2<GetFolderStructureUiUseCase> getFolderStructureUiUseCaseProvider,
      javax.a.a_2<GetFolderStructureUseCase> getFolderStructureUseCaseProvider,
      javax.a.a_2<GetTaskDeviationsUseCase> getTaskDeviationsUseCaseProvider) {
    this.addDeviationStep1ControllerMembersInjector = addDeviationStep1ControllerMembersInjector;
    this.getFolderStructureUiUseCaseProvider = getFolderStructureUiUseCaseProvider;
    this.getFolderStructureUseCaseProvider = getFolderStructureUseCaseProvider;
    this.getTaskDeviationsUseCaseProvider = getTaskDeviationsUseCaseProvider;
  }

  @Override
  public AddDeviationStep1Controller get() {
    return d.a(
        addDeviationStep1ControllerMembersInjector,
        new AddDeviationStep1Controller(
            getFolderStructureUiUseCaseProvider.get(),
            getFolderStructureUseCaseProvider.get(),
            getTaskDeviationsUseCaseProvider.get()));
  }

  /**
   * Static entry point that wraps the members injector and the three providers in a new factory.
   * The argument order matches the constructor.
   */
  public static c<AddDeviationStep1Controller> create(
      a_2<AddDeviationStep1Controller> addDeviationStep1ControllerMembersInjector,
      javax.a.a_2<GetFolderStructureUiUseCase> getFolderStructureUiUseCaseProvider,
      javax.a.a_2<GetFolderStructureUseCase> getFolderStructureUseCaseProvider,
      javax.a.a_2<GetTaskDeviationsUseCase> getTaskDeviationsUseCaseProvider) {
    return new AddDeviationStep1Controller_Factory(
        addDeviationStep1ControllerMembersInjector, 
        getFolderStructureUiUseCaseProvider, 
        getFolderStructureUseCaseProvider, 
        getTaskDeviationsUseCaseProvider);
  }
}

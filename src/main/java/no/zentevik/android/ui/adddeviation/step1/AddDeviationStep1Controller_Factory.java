/*
 * Builds AddDeviationStep1Controller instances for dependency injection. The constructor of the
 * new controller receives one use case from each provider, and the members injector then fills any
 * injected fields on that object. create is a static shorthand for the constructor. Neither create
 * nor the constructor checks its arguments, so a null provider only fails once get is called.
 */
package no.zentevik.android.ui.adddeviation.step1;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import no.zentevik.android.data.interactor.common.GetFolderStructureUiUseCase;
import no.zentevik.android.data.interactor.common.GetFolderStructureUseCase;
import no.zentevik.android.data.interactor.task.GetTaskDeviationsUseCase;

/**
 * get() builds a new controller on every call, using a fresh value from each of the three
 * providers, and passes it to MembersInjectors.injectMembers together with the members injector.
 */
public final class AddDeviationStep1Controller_Factory implements Factory<AddDeviationStep1Controller> {
  private final MembersInjector<AddDeviationStep1Controller> addDeviationStep1ControllerMembersInjector;
  private final javax.inject.Provider<GetFolderStructureUiUseCase> getFolderStructureUiUseCaseProvider;
  private final javax.inject.Provider<GetFolderStructureUseCase> getFolderStructureUseCaseProvider;
  private final javax.inject.Provider<GetTaskDeviationsUseCase> getTaskDeviationsUseCaseProvider;

  public AddDeviationStep1Controller_Factory(
      MembersInjector<AddDeviationStep1Controller> addDeviationStep1ControllerMembersInjector,
      javax.inject.Provider<GetFolderStructureUiUseCase> getFolderStructureUiUseCaseProvider,
      javax.inject.Provider<GetFolderStructureUseCase> getFolderStructureUseCaseProvider,
      javax.inject.Provider<GetTaskDeviationsUseCase> getTaskDeviationsUseCaseProvider) {
    this.addDeviationStep1ControllerMembersInjector = addDeviationStep1ControllerMembersInjector;
    this.getFolderStructureUiUseCaseProvider = getFolderStructureUiUseCaseProvider;
    this.getFolderStructureUseCaseProvider = getFolderStructureUseCaseProvider;
    this.getTaskDeviationsUseCaseProvider = getTaskDeviationsUseCaseProvider;
  }

  @Override
  public AddDeviationStep1Controller get() {
    // MembersInjectors.injectMembers returns the same controller it was given, after injection, so
    // callers receive a fully injected object.
    return MembersInjectors.injectMembers(
        addDeviationStep1ControllerMembersInjector,
        new AddDeviationStep1Controller(
            getFolderStructureUiUseCaseProvider.get(),
            getFolderStructureUseCaseProvider.get(),
            getTaskDeviationsUseCaseProvider.get()));
  }

  public static Factory<AddDeviationStep1Controller> create(
      MembersInjector<AddDeviationStep1Controller> addDeviationStep1ControllerMembersInjector,
      javax.inject.Provider<GetFolderStructureUiUseCase> getFolderStructureUiUseCaseProvider,
      javax.inject.Provider<GetFolderStructureUseCase> getFolderStructureUseCaseProvider,
      javax.inject.Provider<GetTaskDeviationsUseCase> getTaskDeviationsUseCaseProvider) {
    return new AddDeviationStep1Controller_Factory(
        addDeviationStep1ControllerMembersInjector, 
        getFolderStructureUiUseCaseProvider, 
        getFolderStructureUseCaseProvider, 
        getTaskDeviationsUseCaseProvider);
  }
}

/*
 * Builds a new FolderChoiceFragmentController on each get call. Both use cases are taken from
 * their providers and passed to the constructor, then the members injector runs on the new
 * instance. MembersInjectors.injectMembers returns that same instance, so callers get a controller
 * that is fully set up. create is a static shortcut for the constructor with the same three
 * arguments.
 */
package no.zentevik.android.ui.common.choosehelpers.folder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import no.zentevik.android.data.interactor.common.GetFolderStructureUiUseCase;
import no.zentevik.android.data.interactor.common.GetFolderStructureUseCase;

public final class FolderChoiceFragmentController_Factory
    implements Factory<FolderChoiceFragmentController> {
  private final MembersInjector<FolderChoiceFragmentController>
      folderChoiceFragmentControllerMembersInjector;

  private final Provider<GetFolderStructureUseCase> getFolderStructureUseCaseProvider;

  private final Provider<GetFolderStructureUiUseCase> getFolderStructureUiUseCaseProvider;

  public FolderChoiceFragmentController_Factory(
      MembersInjector<FolderChoiceFragmentController> folderChoiceFragmentControllerMembersInjector,
      Provider<GetFolderStructureUseCase> getFolderStructureUseCaseProvider,
      Provider<GetFolderStructureUiUseCase> getFolderStructureUiUseCaseProvider) {
    this.folderChoiceFragmentControllerMembersInjector =
        folderChoiceFragmentControllerMembersInjector;
    this.getFolderStructureUseCaseProvider = getFolderStructureUseCaseProvider;
    this.getFolderStructureUiUseCaseProvider = getFolderStructureUiUseCaseProvider;
  }

  @Override
  public FolderChoiceFragmentController get() {
    // The providers are read before the controller is built, and member injection runs only after
    // the constructor has stored both use cases.
    return MembersInjectors.injectMembers(
        folderChoiceFragmentControllerMembersInjector,
        new FolderChoiceFragmentController(
            getFolderStructureUseCaseProvider.get(), getFolderStructureUiUseCaseProvider.get()));
  }

  /**
   * Gives no caching: every get on the returned factory builds another controller.
   */
  public static Factory<FolderChoiceFragmentController> create(
      MembersInjector<FolderChoiceFragmentController> folderChoiceFragmentControllerMembersInjector,
      Provider<GetFolderStructureUseCase> getFolderStructureUseCaseProvider,
      Provider<GetFolderStructureUiUseCase> getFolderStructureUiUseCaseProvider) {
    return new FolderChoiceFragmentController_Factory(
        folderChoiceFragmentControllerMembersInjector,
        getFolderStructureUseCaseProvider,
        getFolderStructureUiUseCaseProvider);
  }
}

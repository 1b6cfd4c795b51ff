/*
 * Supplies GetFolderStructureUiUseCase instances. get() takes a GetFolderStructureUseCase and a
 * SortUtils from their providers, constructs the UI use case and runs the members injector on it
 * before returning it. create() wraps the injector and both providers in a new factory.
 */
package no.zentevik.android.data.interactor.common;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import no.zentevik.android.ui.utils.SortUtils;

public final class GetFolderStructureUiUseCase_Factory implements Factory<GetFolderStructureUiUseCase> {
  private final MembersInjector<GetFolderStructureUiUseCase> getFolderStructureUiUseCaseMembersInjector;
  private final Provider<GetFolderStructureUseCase> getFolderStructureUseCaseProvider;
  private final Provider<SortUtils> sortUtilsProvider;

  public GetFolderStructureUiUseCase_Factory(
      MembersInjector<GetFolderStructureUiUseCase> getFolderStructureUiUseCaseMembersInjector,
      Provider<GetFolderStructureUseCase> getFolderStructureUseCaseProvider,
      Provider<SortUtils> sortUtilsProvider) {
    this.getFolderStructureUiUseCaseMembersInjector = getFolderStructureUiUseCaseMembersInjector;
    this.getFolderStructureUseCaseProvider = getFolderStructureUseCaseProvider;
    this.sortUtilsProvider = sortUtilsProvider;
  }

  @Override
  public GetFolderStructureUiUseCase get() {
    // A new UI use case is built on each call. Whether it shares its GetFolderStructureUseCase
    // with other objects depends on that provider, which matters because the inner use case keeps
    // its filters in fields.
    return MembersInjectors.injectMembers(
        getFolderStructureUiUseCaseMembersInjector,
        new GetFolderStructureUiUseCase(
            getFolderStructureUseCaseProvider.get(), sortUtilsProvider.get()));
  }

  public static Factory<GetFolderStructureUiUseCase> create(
      MembersInjector<GetFolderStructureUiUseCase> getFolderStructureUiUseCaseMembersInjector,
      Provider<GetFolderStructureUseCase> getFolderStructureUseCaseProvider,
      Provider<SortUtils> sortUtilsProvider) {
    // Only stores the three arguments; the providers are first asked for values in get().
    return new GetFolderStructureUiUseCase_Factory(
        getFolderStructureUiUseCaseMembersInjector,
        getFolderStructureUseCaseProvider,
        sortUtilsProvider);
  }
}

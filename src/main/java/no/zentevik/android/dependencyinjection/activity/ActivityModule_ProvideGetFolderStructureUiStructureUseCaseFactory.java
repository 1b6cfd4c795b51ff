/*
 * Supplies a UseCase to the dependency graph by calling
 * ActivityModule.provideGetFolderStructureUiStructureUseCase with a GetFolderStructureUseCase and
 * a SortUtils taken from their providers. The constructor, or create, only stores the module and
 * both providers, and nothing is resolved until get runs.
 */
package no.zentevik.android.dependencyinjection.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.zentevik.android.data.interactor.UseCase;
import no.zentevik.android.data.interactor.common.GetFolderStructureUseCase;
import no.zentevik.android.ui.utils.SortUtils;

public final class ActivityModule_ProvideGetFolderStructureUiStructureUseCaseFactory implements Factory<UseCase> {
  private final ActivityModule module;

  private final Provider<GetFolderStructureUseCase> getFolderStructureUseCaseProvider;

  private final Provider<SortUtils> sortUtilsProvider;

  /**
   * Only stores the references. A null provider passed here is not caught until get dereferences
   * it.
   */
  public ActivityModule_ProvideGetFolderStructureUiStructureUseCaseFactory(ActivityModule module, Provider<GetFolderStructureUseCase> getFolderStructureUseCaseProvider, Provider<SortUtils> sortUtilsProvider) {  
    this.module = module;
    this.getFolderStructureUseCaseProvider = getFolderStructureUseCaseProvider;
    this.sortUtilsProvider = sortUtilsProvider;
  }

  /**
   * Each call resolves both providers again, left to right, and calls the module method again, so
   * this class caches nothing. A null result throws NullPointerException with the message below.
   */
  @Override
  public UseCase get() {  
    return Preconditions.checkNotNull(
        module.provideGetFolderStructureUiStructureUseCase(getFolderStructureUseCaseProvider.get(), sortUtilsProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, returned as the Factory interface type.
   */
  public static Factory<UseCase> create(ActivityModule module, Provider<GetFolderStructureUseCase> getFolderStructureUseCaseProvider, Provider<SortUtils> sortUtilsProvider) {  
    return new ActivityModule_ProvideGetFolderStructureUiStructureUseCaseFactory(module, getFolderStructureUseCaseProvider, sortUtilsProvider);
  }
}

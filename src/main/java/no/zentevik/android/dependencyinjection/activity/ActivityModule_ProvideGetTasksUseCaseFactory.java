/*
 * Supplies a UseCase from ActivityModule.provideGetTasksUseCase, which needs four inputs: a
 * GetChosenServerUseCase, an ApiManager, a DatabaseManager and a SortUtils. Each comes from its
 * own provider, stored at construction. Then get asks the four providers in argument order and
 * passes their values to the module.
 */
package no.zentevik.android.dependencyinjection.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.UseCase;
import no.zentevik.android.data.interactor.common.GetChosenServerUseCase;
import no.zentevik.android.ui.utils.SortUtils;

public final class ActivityModule_ProvideGetTasksUseCaseFactory implements Factory<UseCase> {
  private final ActivityModule module;

  private final Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<SortUtils> sortUtilsProvider;

  /**
   * Stores the module and four providers without checking any of them for null.
   */
  public ActivityModule_ProvideGetTasksUseCaseFactory(ActivityModule module, Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider, Provider<ApiManager> apiManagerProvider, Provider<DatabaseManager> databaseManagerProvider, Provider<SortUtils> sortUtilsProvider) {  
    this.module = module;
    this.getChosenServerUseCaseProvider = getChosenServerUseCaseProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.sortUtilsProvider = sortUtilsProvider;
  }

  /**
   * Repeats all four lookups and the module call on every invocation, so two calls mean two module
   * calls. A null result throws NullPointerException with the message below.
   */
  @Override
  public UseCase get() {  
    return Preconditions.checkNotNull(
        module.provideGetTasksUseCase(getChosenServerUseCaseProvider.get(), apiManagerProvider.get(), databaseManagerProvider.get(), sortUtilsProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, but returned as Factory so callers see only the interface.
   */
  public static Factory<UseCase> create(ActivityModule module, Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider, Provider<ApiManager> apiManagerProvider, Provider<DatabaseManager> databaseManagerProvider, Provider<SortUtils> sortUtilsProvider) {  
    return new ActivityModule_ProvideGetTasksUseCaseFactory(module, getChosenServerUseCaseProvider, apiManagerProvider, databaseManagerProvider, sortUtilsProvider);
  }
}

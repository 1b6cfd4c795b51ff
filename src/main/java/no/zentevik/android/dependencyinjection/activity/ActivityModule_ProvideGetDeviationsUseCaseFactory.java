/*
 * Gives Dagger the UseCase from ActivityModule.provideGetDeviationsUseCase. That method takes five
 * collaborators: GetChosenServerUseCase, ApiManager, DatabaseManager, SortUtils and
 * SharedPreferencesManager. Each is stored as a Provider and fetched only when get() runs, so
 * creating the factory instantiates nothing. The constructor and create accept the module and the
 * five providers in the same order.
 */
package no.zentevik.android.dependencyinjection.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.UseCase;
import no.zentevik.android.data.interactor.common.GetChosenServerUseCase;
import no.zentevik.android.data.preferences.SharedPreferencesManager;
import no.zentevik.android.ui.utils.SortUtils;

public final class ActivityModule_ProvideGetDeviationsUseCaseFactory implements Factory<UseCase> {
  private final ActivityModule module;

  private final Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<SortUtils> sortUtilsProvider;

  private final Provider<SharedPreferencesManager> sharedPrefManagerProvider;

  /**
   * All six arguments are assigned as passed, without null checks. A null provider or module shows
   * up as a NullPointerException only on the first get().
   */
  public ActivityModule_ProvideGetDeviationsUseCaseFactory(
      ActivityModule module,
      Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<SortUtils> sortUtilsProvider,
      Provider<SharedPreferencesManager> sharedPrefManagerProvider) {
    this.module = module;
    this.getChosenServerUseCaseProvider = getChosenServerUseCaseProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.sortUtilsProvider = sortUtilsProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
  }

  @Override
  public UseCase get() {
    // The five providers are asked left to right in the module method's parameter order, ending
    // with the preferences manager. The module method then runs, once per get() call, so this
    // factory caches no UseCase. If the module returns null, checkNotNull throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
    module.provideGetDeviationsUseCase(getChosenServerUseCaseProvider.get(), apiManagerProvider.get(), databaseManagerProvider.get(), sortUtilsProvider.get(), sharedPrefManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UseCase> create(
      ActivityModule module,
      Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<SortUtils> sortUtilsProvider,
      Provider<SharedPreferencesManager> sharedPrefManagerProvider) {
    return new ActivityModule_ProvideGetDeviationsUseCaseFactory(module, getChosenServerUseCaseProvider, apiManagerProvider, databaseManagerProvider, sortUtilsProvider, sharedPrefManagerProvider);
  }
}

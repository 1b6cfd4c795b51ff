/*
 * Gives Dagger the UseCase from ActivityModule.provideGetAreasUseCase, which takes a
 * GetChosenServerUseCase, an ApiManager and a DatabaseManager. The constructor stores only
 * Providers, and get() fetches all three and hands them to the module on every call. create is a
 * static shorthand for the constructor and returns the result typed as Factory<UseCase>.
 */
package no.zentevik.android.dependencyinjection.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.UseCase;
import no.zentevik.android.data.interactor.common.GetChosenServerUseCase;

public final class ActivityModule_ProvideGetAreasUseCaseFactory implements Factory<UseCase> {
  private final ActivityModule module;

  private final Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  /**
   * No argument is checked for null here. A null module or provider only fails later, when get()
   * dereferences it.
   */
  public ActivityModule_ProvideGetAreasUseCaseFactory(
      ActivityModule module,
      Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    this.module = module;
    this.getChosenServerUseCaseProvider = getChosenServerUseCaseProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public UseCase get() {
    // Java evaluates arguments left to right, so the providers are asked in this order: server use
    // case, API manager, database manager. A null from the module method throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
    module.provideGetAreasUseCase(getChosenServerUseCaseProvider.get(), apiManagerProvider.get(), databaseManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UseCase> create(
      ActivityModule module,
      Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new ActivityModule_ProvideGetAreasUseCaseFactory(module, getChosenServerUseCaseProvider, apiManagerProvider, databaseManagerProvider);
  }
}

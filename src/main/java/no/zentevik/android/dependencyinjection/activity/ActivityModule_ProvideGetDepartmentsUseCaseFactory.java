/*
 * Gives Dagger the UseCase from ActivityModule.provideGetDepartmentsUseCase, which depends on a
 * GetChosenServerUseCase, an ApiManager and a DatabaseManager. The factory stores only their
 * Providers, so each dependency is fetched when get() is called, not when the factory is created.
 * create is a static wrapper around the constructor.
 */
package no.zentevik.android.dependencyinjection.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.UseCase;
import no.zentevik.android.data.interactor.common.GetChosenServerUseCase;

public final class ActivityModule_ProvideGetDepartmentsUseCaseFactory implements Factory<UseCase> {
  private final ActivityModule module;

  private final Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  /**
   * The module and providers are assigned without null checks. A bad argument surfaces only at
   * get().
   */
  public ActivityModule_ProvideGetDepartmentsUseCaseFactory(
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
    // Providers are called in argument order (server use case, API manager, database manager), and
    // the module method runs on every call. A null return throws NullPointerException carrying
    // this message, so callers never receive null.
    return Preconditions.checkNotNull(
    module.provideGetDepartmentsUseCase(getChosenServerUseCaseProvider.get(), apiManagerProvider.get(), databaseManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UseCase> create(
      ActivityModule module,
      Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new ActivityModule_ProvideGetDepartmentsUseCaseFactory(module, getChosenServerUseCaseProvider, apiManagerProvider, databaseManagerProvider);
  }
}

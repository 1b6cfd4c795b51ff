/*
 * Gives Dagger the UseCase from ActivityModule.provideGetDeviationUseCase, which takes a
 * GetChosenServerUseCase, an ApiManager and a DatabaseManager. All three are held as Providers and
 * fetched only when get() runs. create builds the same object as the constructor, typed as
 * Factory<UseCase>.
 */
package no.zentevik.android.dependencyinjection.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.UseCase;
import no.zentevik.android.data.interactor.common.GetChosenServerUseCase;

public final class ActivityModule_ProvideGetDeviationUseCaseFactory implements Factory<UseCase> {
  private final ActivityModule module;

  private final Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  /**
   * The constructor stores its arguments without null checks, so a null provider fails only at
   * get().
   */
  public ActivityModule_ProvideGetDeviationUseCaseFactory(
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
    // The three providers are asked left to right in argument order, and the module method is
    // invoked on every call. A null return throws NullPointerException with this message rather
    // than reaching the caller.
    return Preconditions.checkNotNull(
    module.provideGetDeviationUseCase(getChosenServerUseCaseProvider.get(), apiManagerProvider.get(), databaseManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UseCase> create(
      ActivityModule module,
      Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new ActivityModule_ProvideGetDeviationUseCaseFactory(module, getChosenServerUseCaseProvider, apiManagerProvider, databaseManagerProvider);
  }
}

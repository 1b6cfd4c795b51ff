/*
 * Gives Dagger the UseCase from ActivityModule.provideGetCategoriesUseCase. Its three inputs, a
 * GetChosenServerUseCase, an ApiManager and a DatabaseManager, are held as Providers and fetched
 * only inside get(). create builds the same object as the constructor but returns it as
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

public final class ActivityModule_ProvideGetCategoriesUseCaseFactory implements Factory<UseCase> {
  private final ActivityModule module;

  private final Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  /**
   * The providers are kept as given, without null checks, so a null one only fails once get()
   * calls it.
   */
  public ActivityModule_ProvideGetCategoriesUseCaseFactory(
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
    // Each call asks the three providers in argument order (server use case, API manager, database
    // manager) and invokes the module method afresh, with no caching. If the module returns null,
    // checkNotNull throws NullPointerException with this message.
    return Preconditions.checkNotNull(
    module.provideGetCategoriesUseCase(getChosenServerUseCaseProvider.get(), apiManagerProvider.get(), databaseManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UseCase> create(
      ActivityModule module,
      Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new ActivityModule_ProvideGetCategoriesUseCaseFactory(module, getChosenServerUseCaseProvider, apiManagerProvider, databaseManagerProvider);
  }
}

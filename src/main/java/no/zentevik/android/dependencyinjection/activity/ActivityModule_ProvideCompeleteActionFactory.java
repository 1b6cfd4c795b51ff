/*
 * Dagger factory for the UseCase built by ActivityModule.provideCompeleteAction. It holds the
 * module and three providers. On each get() it pulls one value from each provider, passes the
 * three values to the module in declaration order, and null-checks the result.
 */
package no.zentevik.android.dependencyinjection.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.UseCase;
import no.zentevik.android.data.interactor.common.GetChosenServerUseCase;

public final class ActivityModule_ProvideCompeleteActionFactory implements Factory<UseCase> {
  private final ActivityModule module;
  /**
   * Providers are resolved at get() time, not at construction, so the dependencies are looked up
   * again on every call.
   */
  private final Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider;
  private final Provider<ApiManager> apiManagerProvider;
  private final Provider<DatabaseManager> databaseManagerProvider;

  public ActivityModule_ProvideCompeleteActionFactory(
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
    // The argument order has to match the module method's parameter list: chosen server, API
    // manager, database manager. A null return throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideCompeleteAction(getChosenServerUseCaseProvider.get(), apiManagerProvider.get(), databaseManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The static create returns a new factory on each call rather than a shared one.
   */
  public static Factory<UseCase> create(
      ActivityModule module,
      Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new ActivityModule_ProvideCompeleteActionFactory(module, getChosenServerUseCaseProvider, apiManagerProvider, databaseManagerProvider);
  }
}

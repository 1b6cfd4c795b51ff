/*
 * Supplies the UseCase from provideSendToPersonUseCase. It keeps providers for
 * GetChosenServerUseCase, ApiManager, DatabaseManager and GetCurrentUserUseCase. On each get() it
 * resolves them left to right, passes them to the module and rejects a null result with
 * NullPointerException. The nested GetCurrentUserUseCase is obtained through its provider inside
 * that call.
 */
package no.zentevik.android.dependencyinjection.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.UseCase;
import no.zentevik.android.data.interactor.common.GetChosenServerUseCase;
import no.zentevik.android.data.interactor.common.GetCurrentUserUseCase;

public final class ActivityModule_ProvideSendToPersonUseCaseFactory implements Factory<UseCase> { private final ActivityModule module;

  private final Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  /**
   * No provider is called here; resolving the dependencies is deferred to get().
   */
  public ActivityModule_ProvideSendToPersonUseCaseFactory(ActivityModule module,
      Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider) {
    this.module = module;
    this.getChosenServerUseCaseProvider = getChosenServerUseCaseProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
  }

  @Override
  public UseCase get() {
    // Every call re-queries the providers and re-runs the module method, so this class caches
    // nothing. The message is what checkNotNull puts in the thrown exception.
    return Preconditions.checkNotNull(
        module.provideSendToPersonUseCase(getChosenServerUseCaseProvider.get(), apiManagerProvider.get(), databaseManagerProvider.get(), getCurrentUserUseCaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UseCase> create(ActivityModule module,
      Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider) {
    // Static counterpart of the constructor.
    return new ActivityModule_ProvideSendToPersonUseCaseFactory(module, getChosenServerUseCaseProvider, apiManagerProvider, databaseManagerProvider, getCurrentUserUseCaseProvider);
  }
}

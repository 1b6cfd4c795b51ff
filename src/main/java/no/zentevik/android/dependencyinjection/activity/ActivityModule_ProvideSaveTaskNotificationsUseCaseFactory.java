/*
 * Supplies the UseCase from provideSaveTaskNotificationsUseCase and has the same shape as the
 * deviation-notification factory. It holds providers for GetChosenServerUseCase, ApiManager and
 * DatabaseManager. On each get() it resolves them, passes them to the module and refuses a null
 * result.
 */
package no.zentevik.android.dependencyinjection.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.UseCase;
import no.zentevik.android.data.interactor.common.GetChosenServerUseCase;

public final class ActivityModule_ProvideSaveTaskNotificationsUseCaseFactory implements Factory<UseCase> { private final ActivityModule module;

  private final Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  /**
   * Nothing is resolved at construction, so the providers may be wired before their bindings can
   * produce values.
   */
  public ActivityModule_ProvideSaveTaskNotificationsUseCaseFactory(ActivityModule module,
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
    // The providers are queried left to right on every call, and the module method runs again each
    // time, so this class caches no result.
    return Preconditions.checkNotNull(
        module.provideSaveTaskNotificationsUseCase(getChosenServerUseCaseProvider.get(), apiManagerProvider.get(), databaseManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UseCase> create(ActivityModule module,
      Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    // Static equivalent of the constructor, returned as Factory<UseCase>.
    return new ActivityModule_ProvideSaveTaskNotificationsUseCaseFactory(module, getChosenServerUseCaseProvider, apiManagerProvider, databaseManagerProvider);
  }
}

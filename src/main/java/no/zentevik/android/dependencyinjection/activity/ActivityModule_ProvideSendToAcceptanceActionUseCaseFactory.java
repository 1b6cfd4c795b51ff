/*
 * Supplies the UseCase from provideSendToAcceptanceActionUseCase. The constructor stores the
 * module and providers for GetChosenServerUseCase, ApiManager, DatabaseManager and
 * SharedPreferencesManager. Each get() resolves the four in that order and passes them to the
 * module, throwing NullPointerException if the module returns null.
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

public final class ActivityModule_ProvideSendToAcceptanceActionUseCaseFactory implements Factory<UseCase> { private final ActivityModule module;

  private final Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  /**
   * This stores references only, so creating the factory requests none of the four dependencies.
   */
  public ActivityModule_ProvideSendToAcceptanceActionUseCaseFactory(ActivityModule module,
      Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.module = module;
    this.getChosenServerUseCaseProvider = getChosenServerUseCaseProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public UseCase get() {
    // The providers are asked again on each call, so two get() results share a manager only when
    // that binding is scoped. An exception from any provider propagates before the module method
    // runs.
    return Preconditions.checkNotNull(
        module.provideSendToAcceptanceActionUseCase(getChosenServerUseCaseProvider.get(), apiManagerProvider.get(), databaseManagerProvider.get(), sharedPreferencesManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UseCase> create(ActivityModule module,
      Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    // Static equivalent of the constructor, returned as Factory<UseCase>.
    return new ActivityModule_ProvideSendToAcceptanceActionUseCaseFactory(module, getChosenServerUseCaseProvider, apiManagerProvider, databaseManagerProvider, sharedPreferencesManagerProvider);
  }
}

/*
 * Supplies the UseCase from provideSaveTaskUseCase; with six dependencies it is the widest of
 * these factories. Each get() resolves GetChosenServerUseCase, SaveAttachmentUseCase,
 * SaveTaskNotificationsUseCase, ApiManager, DatabaseManager and SharedPreferencesManager in that
 * order and passes them to the module. The two nested use cases come through their own providers,
 * so any work to obtain them runs inside this get() call. A null result from the module becomes a
 * NullPointerException.
 */
package no.zentevik.android.dependencyinjection.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.UseCase;
import no.zentevik.android.data.interactor.common.GetChosenServerUseCase;
import no.zentevik.android.data.interactor.common.SaveAttachmentUseCase;
import no.zentevik.android.data.interactor.task.SaveTaskNotificationsUseCase;
import no.zentevik.android.data.preferences.SharedPreferencesManager;

/**
 * Implements Dagger's Factory, which extends Provider, so consumers only ever call get().
 */
public final class ActivityModule_ProvideSaveTaskUseCaseFactory implements Factory<UseCase> { private final ActivityModule module;

  private final Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider;

  private final Provider<SaveAttachmentUseCase> saveAttachmentUseCaseProvider;

  private final Provider<SaveTaskNotificationsUseCase> saveTaskNotificationsUseCaseProvider;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  /**
   * The constructor only keeps references, so a failing provider surfaces at get() rather than
   * here.
   */
  public ActivityModule_ProvideSaveTaskUseCaseFactory(ActivityModule module,
      Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider,
      Provider<SaveAttachmentUseCase> saveAttachmentUseCaseProvider,
      Provider<SaveTaskNotificationsUseCase> saveTaskNotificationsUseCaseProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.module = module;
    this.getChosenServerUseCaseProvider = getChosenServerUseCaseProvider;
    this.saveAttachmentUseCaseProvider = saveAttachmentUseCaseProvider;
    this.saveTaskNotificationsUseCaseProvider = saveTaskNotificationsUseCaseProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public UseCase get() {
    // Adding a dependency to provideSaveTaskUseCase means adding a field, a constructor parameter,
    // a create() parameter and an argument here, all in matching positions. Repeated calls
    // re-query every provider, so whether nested use cases are shared between results depends on
    // their scoping.
    return Preconditions.checkNotNull(
        module.provideSaveTaskUseCase(getChosenServerUseCaseProvider.get(), saveAttachmentUseCaseProvider.get(), saveTaskNotificationsUseCaseProvider.get(), apiManagerProvider.get(), databaseManagerProvider.get(), sharedPreferencesManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UseCase> create(ActivityModule module,
      Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider,
      Provider<SaveAttachmentUseCase> saveAttachmentUseCaseProvider,
      Provider<SaveTaskNotificationsUseCase> saveTaskNotificationsUseCaseProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    // Static counterpart of the constructor, typed as the Factory interface.
    return new ActivityModule_ProvideSaveTaskUseCaseFactory(module, getChosenServerUseCaseProvider, saveAttachmentUseCaseProvider, saveTaskNotificationsUseCaseProvider, apiManagerProvider, databaseManagerProvider, sharedPreferencesManagerProvider);
  }
}

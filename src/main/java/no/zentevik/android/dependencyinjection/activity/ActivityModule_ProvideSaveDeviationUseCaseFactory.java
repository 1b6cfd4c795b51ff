/*
 * Supplies the UseCase from provideSaveDeviationUseCase, which is built from two other use cases
 * plus data managers. get() resolves GetChosenServerUseCase, SaveAttachmentUseCase,
 * SaveDeviationNotificationsUseCase, ApiManager and DatabaseManager in that order and hands the
 * values to the module. A null result is turned into a NullPointerException. Because the nested
 * use cases come through providers, they are obtained inside this get() call, not when the factory
 * is made.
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
import no.zentevik.android.data.interactor.deviation.SaveDeviationNotificationsUseCase;

/**
 * Implements Dagger's Factory, which extends Provider, so consumers only ever call get().
 */
public final class ActivityModule_ProvideSaveDeviationUseCaseFactory implements Factory<UseCase> { private final ActivityModule module;

  private final Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider;

  private final Provider<SaveAttachmentUseCase> saveAttachmentUseCaseProvider;

  private final Provider<SaveDeviationNotificationsUseCase> saveDeviationNotificationsUseCaseProvider;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  public ActivityModule_ProvideSaveDeviationUseCaseFactory(ActivityModule module,
      Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider,
      Provider<SaveAttachmentUseCase> saveAttachmentUseCaseProvider,
      Provider<SaveDeviationNotificationsUseCase> saveDeviationNotificationsUseCaseProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    this.module = module;
    this.getChosenServerUseCaseProvider = getChosenServerUseCaseProvider;
    this.saveAttachmentUseCaseProvider = saveAttachmentUseCaseProvider;
    this.saveDeviationNotificationsUseCaseProvider = saveDeviationNotificationsUseCaseProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public UseCase get() {
    // Every call re-resolves all five providers, so repeated get() calls may rebuild the nested
    // use cases, depending on how those bindings are scoped. If any provider throws, the exception
    // propagates from here, the module method is never reached and no UseCase is returned.
    return Preconditions.checkNotNull(
        module.provideSaveDeviationUseCase(getChosenServerUseCaseProvider.get(), saveAttachmentUseCaseProvider.get(), saveDeviationNotificationsUseCaseProvider.get(), apiManagerProvider.get(), databaseManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UseCase> create(ActivityModule module,
      Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider,
      Provider<SaveAttachmentUseCase> saveAttachmentUseCaseProvider,
      Provider<SaveDeviationNotificationsUseCase> saveDeviationNotificationsUseCaseProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    // Static counterpart of the constructor, typed as Factory<UseCase>.
    return new ActivityModule_ProvideSaveDeviationUseCaseFactory(module, getChosenServerUseCaseProvider, saveAttachmentUseCaseProvider, saveDeviationNotificationsUseCaseProvider, apiManagerProvider, databaseManagerProvider);
  }
}

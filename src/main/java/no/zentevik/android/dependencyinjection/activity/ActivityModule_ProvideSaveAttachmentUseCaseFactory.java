/*
 * Supplies the attachment-saving UseCase on demand. The module and five providers are stored at
 * construction. Each get() pulls a Context, GetChosenServerUseCase, ApiManager, DatabaseManager
 * and AttachmentUtil from those providers, passes them to
 * ActivityModule.provideSaveAttachmentUseCase and refuses a null result.
 */
package no.zentevik.android.dependencyinjection.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import javax.inject.Provider;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.UseCase;
import no.zentevik.android.data.interactor.common.GetChosenServerUseCase;
import no.zentevik.android.utils.attachment.AttachmentUtil;

public final class ActivityModule_ProvideSaveAttachmentUseCaseFactory implements Factory<UseCase> { private final ActivityModule module;

  private final Provider<Context> contextProvider;

  private final Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<AttachmentUtil> attachmentUtilProvider;

  /**
   * This only stores references and calls no provider, so building this factory never triggers
   * construction of its dependencies.
   */
  public ActivityModule_ProvideSaveAttachmentUseCaseFactory(ActivityModule module,
      Provider<Context> contextProvider,
      Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<AttachmentUtil> attachmentUtilProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.getChosenServerUseCaseProvider = getChosenServerUseCaseProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.attachmentUtilProvider = attachmentUtilProvider;
  }

  @Override
  public UseCase get() {
    // Java evaluates arguments left to right, so the providers are queried in parameter order, and
    // they are queried again on every call. Whether results are shared across calls depends on how
    // those providers are scoped. If the module returns null, checkNotNull throws a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideSaveAttachmentUseCase(contextProvider.get(), getChosenServerUseCaseProvider.get(), apiManagerProvider.get(), databaseManagerProvider.get(), attachmentUtilProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UseCase> create(ActivityModule module,
      Provider<Context> contextProvider,
      Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<AttachmentUtil> attachmentUtilProvider) {
    // Same as the constructor, but typed as Factory<UseCase> for callers.
    return new ActivityModule_ProvideSaveAttachmentUseCaseFactory(module, contextProvider, getChosenServerUseCaseProvider, apiManagerProvider, databaseManagerProvider, attachmentUtilProvider);
  }
}

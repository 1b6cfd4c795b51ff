/*
 * Gives Dagger the UseCase from ActivityModule.provideGetAttachmentUseCase, which needs six
 * collaborators: an Android Context, ApiManager, DatabaseManager, GetChosenServerUseCase,
 * AttachmentUtil and IntentUtil. Each one is held as a Provider and fetched only when get() runs,
 * so building this factory creates none of them. The constructor and create take the same seven
 * arguments in the same order.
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
import no.zentevik.android.utils.attachment.IntentUtil;

public final class ActivityModule_ProvideGetAttachmentUseCaseFactory implements Factory<UseCase> {
  private final ActivityModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider;

  private final Provider<AttachmentUtil> attachmentUtilProvider;

  private final Provider<IntentUtil> intentUtilProvider;

  /**
   * The module and all six providers are stored exactly as passed, with no null checks. A missing
   * dependency therefore surfaces only at the first get().
   */
  public ActivityModule_ProvideGetAttachmentUseCaseFactory(
      ActivityModule module,
      Provider<Context> contextProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider,
      Provider<AttachmentUtil> attachmentUtilProvider,
      Provider<IntentUtil> intentUtilProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.getChosenServerUseCaseProvider = getChosenServerUseCaseProvider;
    this.attachmentUtilProvider = attachmentUtilProvider;
    this.intentUtilProvider = intentUtilProvider;
  }

  @Override
  public UseCase get() {
    // The six providers are called left to right in the module method's parameter order, once per
    // get() call. The module method runs again every time, so repeated calls can yield distinct
    // UseCase objects unless the providers or the module hand back shared ones. A null result
    // throws NullPointerException with the message shown.
    return Preconditions.checkNotNull(
    module.provideGetAttachmentUseCase(contextProvider.get(), apiManagerProvider.get(), databaseManagerProvider.get(), getChosenServerUseCaseProvider.get(), attachmentUtilProvider.get(), intentUtilProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UseCase> create(
      ActivityModule module,
      Provider<Context> contextProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider,
      Provider<AttachmentUtil> attachmentUtilProvider,
      Provider<IntentUtil> intentUtilProvider) {
    return new ActivityModule_ProvideGetAttachmentUseCaseFactory(module, contextProvider, apiManagerProvider, databaseManagerProvider, getChosenServerUseCaseProvider, attachmentUtilProvider, intentUtilProvider);
  }
}

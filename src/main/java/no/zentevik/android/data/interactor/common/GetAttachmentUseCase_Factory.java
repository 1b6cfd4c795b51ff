/*
 * Creates GetAttachmentUseCase objects for Dagger. It holds a members injector and six providers.
 * Each get() call draws one value from every provider, passes them to the use case constructor in
 * the order that constructor declares, and then runs member injection on the new object.
 */
package no.zentevik.android.data.interactor.common;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import android.content.Context;

import javax.inject.Provider;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.utils.attachment.AttachmentUtil;
import no.zentevik.android.utils.attachment.IntentUtil;

public final class GetAttachmentUseCase_Factory implements Factory<GetAttachmentUseCase> {
  private final MembersInjector<GetAttachmentUseCase> getAttachmentUseCaseMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<AttachmentUtil> attachmentUtilProvider;

  private final Provider<IntentUtil> intentUtilProvider;

  /**
   * Stores the injector and providers as given; the provider order mirrors the use case
   * constructor's parameters.
   */
  public GetAttachmentUseCase_Factory(MembersInjector<GetAttachmentUseCase> getAttachmentUseCaseMembersInjector, Provider<Context> contextProvider, Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider, Provider<ApiManager> apiManagerProvider, Provider<DatabaseManager> databaseManagerProvider, Provider<AttachmentUtil> attachmentUtilProvider, Provider<IntentUtil> intentUtilProvider) {  
    this.getAttachmentUseCaseMembersInjector = getAttachmentUseCaseMembersInjector;
    this.contextProvider = contextProvider;
    this.getChosenServerUseCaseProvider = getChosenServerUseCaseProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.attachmentUtilProvider = attachmentUtilProvider;
    this.intentUtilProvider = intentUtilProvider;
  }

  @Override
  public GetAttachmentUseCase get() {  
    // A new GetAttachmentUseCase is constructed on each call, so two callers of get() never share
    // the id and flag that build(Long, Boolean) stores.
    return MembersInjectors.injectMembers(
        getAttachmentUseCaseMembersInjector,
        new GetAttachmentUseCase(
            contextProvider.get(),
            getChosenServerUseCaseProvider.get(),
            apiManagerProvider.get(),
            databaseManagerProvider.get(),
            attachmentUtilProvider.get(),
            intentUtilProvider.get()));
  }

  /**
   * Static entry point that only wraps the seven arguments in a factory; no provider is queried
   * until get().
   */
  public static Factory<GetAttachmentUseCase> create(MembersInjector<GetAttachmentUseCase> getAttachmentUseCaseMembersInjector, Provider<Context> contextProvider, Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider, Provider<ApiManager> apiManagerProvider, Provider<DatabaseManager> databaseManagerProvider, Provider<AttachmentUtil> attachmentUtilProvider, Provider<IntentUtil> intentUtilProvider) {  
    return new GetAttachmentUseCase_Factory(getAttachmentUseCaseMembersInjector, contextProvider, getChosenServerUseCaseProvider, apiManagerProvider, databaseManagerProvider, attachmentUtilProvider, intentUtilProvider);
  }
}

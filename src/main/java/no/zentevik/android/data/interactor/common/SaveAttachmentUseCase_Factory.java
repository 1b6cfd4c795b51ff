/*
 * Dagger factory that builds SaveAttachmentUseCase. Each get() call takes one instance from each
 * of its five providers, in the order the constructor parameters are declared, builds the use
 * case, and then runs the members injector on it. create() wraps the constructor so that generated
 * components can get a factory from the same six dependencies.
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

public final class SaveAttachmentUseCase_Factory implements Factory<SaveAttachmentUseCase> {
  private final MembersInjector<SaveAttachmentUseCase> saveAttachmentUseCaseMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider;
  private final Provider<ApiManager> apiManagerProvider;
  private final Provider<DatabaseManager> databaseManagerProvider;
  private final Provider<AttachmentUtil> attachmentUtilProvider;

  public SaveAttachmentUseCase_Factory(
      MembersInjector<SaveAttachmentUseCase> saveAttachmentUseCaseMembersInjector,
      Provider<Context> contextProvider,
      Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<AttachmentUtil> attachmentUtilProvider) {
    this.saveAttachmentUseCaseMembersInjector = saveAttachmentUseCaseMembersInjector;
    this.contextProvider = contextProvider;
    this.getChosenServerUseCaseProvider = getChosenServerUseCaseProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.attachmentUtilProvider = attachmentUtilProvider;
  }

  @Override
  public SaveAttachmentUseCase get() {
    // Every call asks each provider again and builds a new use case. Whether the dependencies are
    // shared between use cases depends on what those providers return.
    return MembersInjectors.injectMembers(
        saveAttachmentUseCaseMembersInjector,
        new SaveAttachmentUseCase(
            contextProvider.get(),
            getChosenServerUseCaseProvider.get(),
            apiManagerProvider.get(),
            databaseManagerProvider.get(),
            attachmentUtilProvider.get()));
  }

  public static Factory<SaveAttachmentUseCase> create(
      MembersInjector<SaveAttachmentUseCase> saveAttachmentUseCaseMembersInjector,
      Provider<Context> contextProvider,
      Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<AttachmentUtil> attachmentUtilProvider) {
    // Only forwards the arguments to the constructor; nothing is resolved until get() is called.
    return new SaveAttachmentUseCase_Factory(
        saveAttachmentUseCaseMembersInjector,
        contextProvider,
        getChosenServerUseCaseProvider,
        apiManagerProvider,
        databaseManagerProvider,
        attachmentUtilProvider);
  }
}

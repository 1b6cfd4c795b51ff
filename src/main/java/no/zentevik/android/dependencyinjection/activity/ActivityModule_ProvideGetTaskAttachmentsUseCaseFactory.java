/*
 * Supplies a UseCase from ActivityModule.provideGetTaskAttachmentsUseCase, which takes a
 * DatabaseManager and a GetAttachmentUseCase. The two providers are stored and only queried when
 * get is called.
 */
package no.zentevik.android.dependencyinjection.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.UseCase;
import no.zentevik.android.data.interactor.common.GetAttachmentUseCase;

public final class ActivityModule_ProvideGetTaskAttachmentsUseCaseFactory implements Factory<UseCase> {
  private final ActivityModule module;

  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<GetAttachmentUseCase> getAttachmentUseCaseProvider;

  /**
   * Stores references only, and a null provider fails later inside get.
   */
  public ActivityModule_ProvideGetTaskAttachmentsUseCaseFactory(ActivityModule module, Provider<DatabaseManager> databaseManagerProvider, Provider<GetAttachmentUseCase> getAttachmentUseCaseProvider) {  
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.getAttachmentUseCaseProvider = getAttachmentUseCaseProvider;
  }

  /**
   * Pulls the DatabaseManager first, then the GetAttachmentUseCase, on each call, and invokes the
   * module each time. A null from the module throws NullPointerException with the message below.
   */
  @Override
  public UseCase get() {  
    return Preconditions.checkNotNull(
        module.provideGetTaskAttachmentsUseCase(databaseManagerProvider.get(), getAttachmentUseCaseProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, typed as the Factory interface.
   */
  public static Factory<UseCase> create(ActivityModule module, Provider<DatabaseManager> databaseManagerProvider, Provider<GetAttachmentUseCase> getAttachmentUseCaseProvider) {  
    return new ActivityModule_ProvideGetTaskAttachmentsUseCaseFactory(module, databaseManagerProvider, getAttachmentUseCaseProvider);
  }
}

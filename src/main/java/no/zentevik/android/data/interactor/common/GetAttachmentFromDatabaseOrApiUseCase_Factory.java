/*
 * Creates GetAttachmentFromDatabaseOrApiUseCase objects for Dagger. The constructor only stores a
 * members injector and two providers. Each get() call then asks the providers for a
 * DatabaseManager and a GetAttachmentUseCase, builds a new use case from them and hands it to the
 * members injector before returning it.
 */
package no.zentevik.android.data.interactor.common;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import no.zentevik.android.data.database.DatabaseManager;

public final class GetAttachmentFromDatabaseOrApiUseCase_Factory implements Factory<GetAttachmentFromDatabaseOrApiUseCase> {
  private final MembersInjector<GetAttachmentFromDatabaseOrApiUseCase> getAttachmentFromDatabaseOrApiUseCaseMembersInjector;

  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<GetAttachmentUseCase> getAttachmentUseCaseProvider;

  public GetAttachmentFromDatabaseOrApiUseCase_Factory(MembersInjector<GetAttachmentFromDatabaseOrApiUseCase> getAttachmentFromDatabaseOrApiUseCaseMembersInjector, Provider<DatabaseManager> databaseManagerProvider, Provider<GetAttachmentUseCase> getAttachmentUseCaseProvider) {  
    this.getAttachmentFromDatabaseOrApiUseCaseMembersInjector = getAttachmentFromDatabaseOrApiUseCaseMembersInjector;
    this.databaseManagerProvider = databaseManagerProvider;
    this.getAttachmentUseCaseProvider = getAttachmentUseCaseProvider;
  }

  @Override
  public GetAttachmentFromDatabaseOrApiUseCase get() {  
    // Provider values are fetched in constructor-argument order, and member injection runs only
    // after construction, so injected fields are still unset while the use case's constructor
    // executes.
    return MembersInjectors.injectMembers(
        getAttachmentFromDatabaseOrApiUseCaseMembersInjector,
        new GetAttachmentFromDatabaseOrApiUseCase(
            databaseManagerProvider.get(), getAttachmentUseCaseProvider.get()));
  }

  /**
   * Static creation entry point; it does no work until get() is called on the returned factory.
   */
  public static Factory<GetAttachmentFromDatabaseOrApiUseCase> create(MembersInjector<GetAttachmentFromDatabaseOrApiUseCase> getAttachmentFromDatabaseOrApiUseCaseMembersInjector, Provider<DatabaseManager> databaseManagerProvider, Provider<GetAttachmentUseCase> getAttachmentUseCaseProvider) {  
    return new GetAttachmentFromDatabaseOrApiUseCase_Factory(getAttachmentFromDatabaseOrApiUseCaseMembersInjector, databaseManagerProvider, getAttachmentUseCaseProvider);
  }
}

/*
 * Creates SaveDeviationUseCase instances for the dependency-injection graph by pulling five
 * constructor arguments from providers and then running the members injector on the result. Two of
 * those providers supply other use cases, SaveAttachmentUseCase and
 * SaveDeviationNotificationsUseCase, so each new instance receives whatever those providers return
 * at the time get() is called.
 */
package no.zentevik.android.data.interactor.deviation;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.common.GetChosenServerUseCase;
import no.zentevik.android.data.interactor.common.SaveAttachmentUseCase;

public final class SaveDeviationUseCase_Factory implements Factory<SaveDeviationUseCase> {
  /**
   * Runs after the constructor on every new instance, so any field injection the injector defines
   * comes last.
   */
  private final MembersInjector<SaveDeviationUseCase> saveDeviationUseCaseMembersInjector;

  private final Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider;

  private final Provider<SaveAttachmentUseCase> saveAttachmentUseCaseProvider;

  private final Provider<SaveDeviationNotificationsUseCase> saveDeviationNotificationsUseCaseProvider;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  /**
   * Only stores the six arguments; no provider is called until get() runs.
   */
  public SaveDeviationUseCase_Factory(MembersInjector<SaveDeviationUseCase> saveDeviationUseCaseMembersInjector, Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider, Provider<SaveAttachmentUseCase> saveAttachmentUseCaseProvider, Provider<SaveDeviationNotificationsUseCase> saveDeviationNotificationsUseCaseProvider, Provider<ApiManager> apiManagerProvider, Provider<DatabaseManager> databaseManagerProvider) {  
    this.saveDeviationUseCaseMembersInjector = saveDeviationUseCaseMembersInjector;
    this.getChosenServerUseCaseProvider = getChosenServerUseCaseProvider;
    this.saveAttachmentUseCaseProvider = saveAttachmentUseCaseProvider;
    this.saveDeviationNotificationsUseCaseProvider = saveDeviationNotificationsUseCaseProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public SaveDeviationUseCase get() {
    // Every call builds a new use case, and therefore a new single-thread executor inside it. The
    // arguments follow the constructor's order: chosen-server use case, attachment use case,
    // notifications use case, api manager, database manager.
    return MembersInjectors.injectMembers(
        saveDeviationUseCaseMembersInjector, new SaveDeviationUseCase(getChosenServerUseCaseProvider.get(), saveAttachmentUseCaseProvider.get(), saveDeviationNotificationsUseCaseProvider.get(), apiManagerProvider.get(), databaseManagerProvider.get()));
  }

  /**
   * Static helper that takes the same six arguments as the constructor and returns the factory as
   * Factory<SaveDeviationUseCase>.
   */
  public static Factory<SaveDeviationUseCase> create(MembersInjector<SaveDeviationUseCase> saveDeviationUseCaseMembersInjector, Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider, Provider<SaveAttachmentUseCase> saveAttachmentUseCaseProvider, Provider<SaveDeviationNotificationsUseCase> saveDeviationNotificationsUseCaseProvider, Provider<ApiManager> apiManagerProvider, Provider<DatabaseManager> databaseManagerProvider) {  
    return new SaveDeviationUseCase_Factory(saveDeviationUseCaseMembersInjector, getChosenServerUseCaseProvider, saveAttachmentUseCaseProvider, saveDeviationNotificationsUseCaseProvider, apiManagerProvider, databaseManagerProvider);
  }
}

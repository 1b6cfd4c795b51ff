/*
 * Creates SaveDeviationNotificationsUseCase instances for the dependency-injection graph, building
 * each one from three providers and then running the members injector on it.
 */
package no.zentevik.android.data.interactor.deviation;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.common.GetChosenServerUseCase;

public final class SaveDeviationNotificationsUseCase_Factory implements Factory<SaveDeviationNotificationsUseCase> {
  /**
   * Run on each new instance after the constructor returns, so any field injection the injector
   * defines happens last.
   */
  private final MembersInjector<SaveDeviationNotificationsUseCase> saveDeviationNotificationsUseCaseMembersInjector;

  private final Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  /**
   * Stores the providers as given; none of them is queried until get() is called.
   */
  public SaveDeviationNotificationsUseCase_Factory(MembersInjector<SaveDeviationNotificationsUseCase> saveDeviationNotificationsUseCaseMembersInjector, Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider, Provider<ApiManager> apiManagerProvider, Provider<DatabaseManager> databaseManagerProvider) {  
    this.saveDeviationNotificationsUseCaseMembersInjector = saveDeviationNotificationsUseCaseMembersInjector;
    this.getChosenServerUseCaseProvider = getChosenServerUseCaseProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public SaveDeviationNotificationsUseCase get() {
    // Builds a new instance on every call and resolves each provider once. The arguments follow
    // the constructor's order: chosen-server use case, api manager, database manager.
    return MembersInjectors.injectMembers(
        saveDeviationNotificationsUseCaseMembersInjector, new SaveDeviationNotificationsUseCase(getChosenServerUseCaseProvider.get(), apiManagerProvider.get(), databaseManagerProvider.get()));
  }

  /**
   * Static helper that wraps the constructor and returns the factory as
   * Factory<SaveDeviationNotificationsUseCase>.
   */
  public static Factory<SaveDeviationNotificationsUseCase> create(MembersInjector<SaveDeviationNotificationsUseCase> saveDeviationNotificationsUseCaseMembersInjector, Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider, Provider<ApiManager> apiManagerProvider, Provider<DatabaseManager> databaseManagerProvider) {  
    return new SaveDeviationNotificationsUseCase_Factory(saveDeviationNotificationsUseCaseMembersInjector, getChosenServerUseCaseProvider, apiManagerProvider, databaseManagerProvider);
  }
}

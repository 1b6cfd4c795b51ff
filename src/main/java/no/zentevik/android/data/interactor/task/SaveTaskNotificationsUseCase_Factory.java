/*
 * Supplies SaveTaskNotificationsUseCase instances through Dagger's Factory interface. It holds one
 * Provider for each constructor argument plus a MembersInjector. get() pulls a value from every
 * provider, constructs the use case, lets the injector fill any members injected outside the
 * constructor, and returns the instance.
 */
package no.zentevik.android.data.interactor.task;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.common.GetChosenServerUseCase;

public final class SaveTaskNotificationsUseCase_Factory implements Factory<SaveTaskNotificationsUseCase> {
  /**
   * Applied to every new instance after its constructor has run.
   */
  private final MembersInjector<SaveTaskNotificationsUseCase>
      saveTaskNotificationsUseCaseMembersInjector;
  private final Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider;
  private final Provider<ApiManager> apiManagerProvider;
  private final Provider<DatabaseManager> databaseManagerProvider;

  public SaveTaskNotificationsUseCase_Factory(
      MembersInjector<SaveTaskNotificationsUseCase> saveTaskNotificationsUseCaseMembersInjector,
      Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    // The constructor only stores references, and no dependency is resolved until get() is called.
    this.saveTaskNotificationsUseCaseMembersInjector = saveTaskNotificationsUseCaseMembersInjector;
    this.getChosenServerUseCaseProvider = getChosenServerUseCaseProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public SaveTaskNotificationsUseCase get() {
    // Each call asks all three providers again and builds a new use case, so whether dependencies
    // are shared depends on how each provider is scoped.
    return MembersInjectors.injectMembers(
        saveTaskNotificationsUseCaseMembersInjector,
        new SaveTaskNotificationsUseCase(
            getChosenServerUseCaseProvider.get(),
            apiManagerProvider.get(),
            databaseManagerProvider.get()));
  }

  /**
   * Static alternative to the constructor that returns the factory through its Factory interface.
   */
  public static Factory<SaveTaskNotificationsUseCase> create(
      MembersInjector<SaveTaskNotificationsUseCase> saveTaskNotificationsUseCaseMembersInjector,
      Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new SaveTaskNotificationsUseCase_Factory(
        saveTaskNotificationsUseCaseMembersInjector,
        getChosenServerUseCaseProvider,
        apiManagerProvider,
        databaseManagerProvider);
  }
}

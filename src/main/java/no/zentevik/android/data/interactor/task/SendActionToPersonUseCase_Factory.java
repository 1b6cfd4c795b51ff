/*
 * Supplies SendActionToPersonUseCase instances through Dagger's Factory interface. It stores a
 * MembersInjector and one Provider per constructor argument. get() resolves the four dependencies,
 * constructs the use case, runs member injection on it and returns it.
 */
package no.zentevik.android.data.interactor.task;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.common.GetChosenServerUseCase;
import no.zentevik.android.data.interactor.common.GetCurrentUserUseCase;

public final class SendActionToPersonUseCase_Factory implements Factory<SendActionToPersonUseCase> {
  /**
   * Runs on each new instance after construction to fill members injected outside the constructor.
   */
  private final MembersInjector<SendActionToPersonUseCase>
      sendActionToPersonUseCaseMembersInjector;
  private final Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider;
  private final Provider<ApiManager> apiManagerProvider;
  private final Provider<DatabaseManager> databaseManagerProvider;
  /**
   * Supplies the current-user use case that decides whether a task sent to a person stays in the
   * local database.
   */
  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  public SendActionToPersonUseCase_Factory(
      MembersInjector<SendActionToPersonUseCase>
          sendActionToPersonUseCaseMembersInjector,
      Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider) {
    // Only references are stored here, and nothing is resolved until get() is called.
    this.sendActionToPersonUseCaseMembersInjector = sendActionToPersonUseCaseMembersInjector;
    this.getChosenServerUseCaseProvider = getChosenServerUseCaseProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
  }

  @Override
  public SendActionToPersonUseCase get() {
    // Each call pulls every provider again and returns a new use case. The arguments follow the
    // constructor's order: chosen server, API, database, current user.
    return MembersInjectors.injectMembers(
        sendActionToPersonUseCaseMembersInjector,
        new SendActionToPersonUseCase(
            getChosenServerUseCaseProvider.get(),
            apiManagerProvider.get(),
            databaseManagerProvider.get(),
            getCurrentUserUseCaseProvider.get()));
  }

  /**
   * Static alternative to the constructor that returns the factory as
   * Factory<SendActionToPersonUseCase>.
   */
  public static Factory<SendActionToPersonUseCase> create(
      MembersInjector<SendActionToPersonUseCase>
          sendActionToPersonUseCaseMembersInjector,
      Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider) {
    return new SendActionToPersonUseCase_Factory(
        sendActionToPersonUseCaseMembersInjector,
        getChosenServerUseCaseProvider,
        apiManagerProvider,
        databaseManagerProvider,
        getCurrentUserUseCaseProvider);
  }
}

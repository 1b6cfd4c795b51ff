/*
 * Dagger factory that builds a new SendToAcceptanceActionUseCase on each get(). It takes one
 * instance from each of the four providers and passes them to the constructor in this order:
 * server lookup, API manager, database manager, preferences manager. It then runs the members
 * injector over the new object. create() only wraps the five arguments in a new factory, and
 * nothing is built until get() is called.
 */
package no.zentevik.android.data.interactor.task;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.common.GetChosenServerUseCase;
import no.zentevik.android.data.preferences.SharedPreferencesManager;

import javax.inject.Provider;

public final class SendToAcceptanceActionUseCase_Factory implements Factory<SendToAcceptanceActionUseCase> {
  /**
   * Applied after construction, so any member injection on the use case or its superclass happens
   * once the constructor has run.
   */
  private final MembersInjector<SendToAcceptanceActionUseCase> sendToAcceptanceActionUseCaseMembersInjector;

  private final Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public SendToAcceptanceActionUseCase_Factory(
      MembersInjector<SendToAcceptanceActionUseCase> sendToAcceptanceActionUseCaseMembersInjector,
      Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.sendToAcceptanceActionUseCaseMembersInjector = sendToAcceptanceActionUseCaseMembersInjector;
    this.getChosenServerUseCaseProvider = getChosenServerUseCaseProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public SendToAcceptanceActionUseCase get() {
    // Every provider is queried on every get(). Whether use cases share the same dependency
    // instances therefore depends on how each provider is scoped.
    return MembersInjectors.injectMembers(
        sendToAcceptanceActionUseCaseMembersInjector,
        new SendToAcceptanceActionUseCase(
            getChosenServerUseCaseProvider.get(),
            apiManagerProvider.get(),
            databaseManagerProvider.get(),
            sharedPreferencesManagerProvider.get())
    );
  }

  /**
   * Static entry point that stores the providers unchanged; no provider is called here.
   */
  public static Factory<SendToAcceptanceActionUseCase> create(
      MembersInjector<SendToAcceptanceActionUseCase> sendToAcceptanceActionUseCaseMembersInjector,
      Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new SendToAcceptanceActionUseCase_Factory(
        sendToAcceptanceActionUseCaseMembersInjector,
        getChosenServerUseCaseProvider,
        apiManagerProvider,
        databaseManagerProvider,
        sharedPreferencesManagerProvider);
  }
}

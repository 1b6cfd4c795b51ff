/*
 * Supplies SendToProcessingDeviationUseCase instances through Dagger's Factory interface. Each
 * get() takes a value from each of the three providers in constructor-argument order and
 * constructs a new use case. It then runs the members injector on that object before returning it,
 * so no instance is reused between calls. create() is a static shortcut that wraps the same four
 * arguments in a new factory.
 */
package no.zentevik.android.data.interactor.deviation;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.common.GetChosenServerUseCase;

public final class SendToProcessingDeviationUseCase_Factory implements Factory<SendToProcessingDeviationUseCase> {
  /**
   * Applied to every new instance after construction, which covers any field or method injection
   * the use case declares.
   */
  private final MembersInjector<SendToProcessingDeviationUseCase>
      sendToProcessingDeviationUseCaseMembersInjector;

  /**
   * Asked for a value on every get(), so the provider's own scoping decides whether the server use
   * case is shared between instances.
   */
  private final Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  public SendToProcessingDeviationUseCase_Factory(
      MembersInjector<SendToProcessingDeviationUseCase>
          sendToProcessingDeviationUseCaseMembersInjector,
      Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    this.sendToProcessingDeviationUseCaseMembersInjector =
        sendToProcessingDeviationUseCaseMembersInjector;
    this.getChosenServerUseCaseProvider = getChosenServerUseCaseProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public SendToProcessingDeviationUseCase get() {
    // Java evaluates the three get() calls left to right, matching the constructor's parameter
    // order. injectMembers hands back the same instance once injection is done.
    return MembersInjectors.injectMembers(
        sendToProcessingDeviationUseCaseMembersInjector,
        new SendToProcessingDeviationUseCase(
            getChosenServerUseCaseProvider.get(),
            apiManagerProvider.get(),
            databaseManagerProvider.get()));
  }

  /**
   * Builds a factory from the same arguments as the public constructor, typed as the Factory
   * interface.
   */
  public static Factory<SendToProcessingDeviationUseCase> create(
      MembersInjector<SendToProcessingDeviationUseCase>
          sendToProcessingDeviationUseCaseMembersInjector,
      Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new SendToProcessingDeviationUseCase_Factory(
        sendToProcessingDeviationUseCaseMembersInjector,
        getChosenServerUseCaseProvider,
        apiManagerProvider,
        databaseManagerProvider);
  }
}

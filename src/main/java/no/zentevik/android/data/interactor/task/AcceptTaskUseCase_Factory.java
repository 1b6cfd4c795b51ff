/*
 * Supplies AcceptTaskUseCase instances through Dagger's Factory interface. Each get() draws one
 * value from each provider in constructor order and builds a new use case. It then runs the
 * members injector on that use case before returning it. create() wraps the same arguments in a
 * new factory.
 */
package no.zentevik.android.data.interactor.task;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.common.GetChosenServerUseCase;

public final class AcceptTaskUseCase_Factory implements Factory<AcceptTaskUseCase> {
  /**
   * Applied to each freshly constructed use case, so any injected fields or methods are set before
   * the caller sees it.
   */
  private final MembersInjector<AcceptTaskUseCase> acceptTaskUseCaseMembersInjector;

  /**
   * Queried on each get(); whether the same server use case is returned each time depends on that
   * provider.
   */
  private final Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  public AcceptTaskUseCase_Factory(
      MembersInjector<AcceptTaskUseCase> acceptTaskUseCaseMembersInjector,
      Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    this.acceptTaskUseCaseMembersInjector = acceptTaskUseCaseMembersInjector;
    this.getChosenServerUseCaseProvider = getChosenServerUseCaseProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public AcceptTaskUseCase get() {
    // The providers are called left to right in constructor-parameter order. injectMembers returns
    // the instance it was given after injecting it.
    return MembersInjectors.injectMembers(
        acceptTaskUseCaseMembersInjector,
        new AcceptTaskUseCase(
            getChosenServerUseCaseProvider.get(),
            apiManagerProvider.get(),
            databaseManagerProvider.get()));
  }

  /**
   * Static equivalent of the constructor, returning the Factory interface type.
   */
  public static Factory<AcceptTaskUseCase> create(
      MembersInjector<AcceptTaskUseCase> acceptTaskUseCaseMembersInjector,
      Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new AcceptTaskUseCase_Factory(
        acceptTaskUseCaseMembersInjector,
        getChosenServerUseCaseProvider,
        apiManagerProvider,
        databaseManagerProvider);
  }
}

/*
 * Supplies CompleteActionUseCase instances through Dagger's Factory interface. Each get() reads a
 * value from each of the three providers, builds a new use case, and runs the members injector on
 * it before returning it. create() is a static way to build the same factory.
 */
package no.zentevik.android.data.interactor.task;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.common.GetChosenServerUseCase;

public final class CompleteActionUseCase_Factory implements Factory<CompleteActionUseCase> {
  /**
   * Run on each new instance right after construction, so the caller never receives an uninjected
   * use case.
   */
  private final MembersInjector<CompleteActionUseCase> completeActionUseCaseMembersInjector;

  /**
   * Consulted on each get(); whether instances share a server use case depends on this provider's
   * scope.
   */
  private final Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  public CompleteActionUseCase_Factory(
      MembersInjector<CompleteActionUseCase> completeActionUseCaseMembersInjector,
      Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    this.completeActionUseCaseMembersInjector = completeActionUseCaseMembersInjector;
    this.getChosenServerUseCaseProvider = getChosenServerUseCaseProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public CompleteActionUseCase get() {
    // Java evaluates the provider calls left to right, in the constructor's parameter order.
    // injectMembers returns the same object after injecting it.
    return MembersInjectors.injectMembers(
        completeActionUseCaseMembersInjector,
        new CompleteActionUseCase(
            getChosenServerUseCaseProvider.get(),
            apiManagerProvider.get(),
            databaseManagerProvider.get()));
  }

  /**
   * Static equivalent of the public constructor, typed as the Factory interface.
   */
  public static Factory<CompleteActionUseCase> create(
      MembersInjector<CompleteActionUseCase> completeActionUseCaseMembersInjector,
      Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new CompleteActionUseCase_Factory(
        completeActionUseCaseMembersInjector,
        getChosenServerUseCaseProvider,
        apiManagerProvider,
        databaseManagerProvider);
  }
}

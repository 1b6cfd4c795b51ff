/*
 * Provides GetDeviationUseCase. get() asks the three providers for a GetChosenServerUseCase, an
 * ApiManager and a DatabaseManager, passes them to the constructor in that order, and then runs
 * the members injector on the new instance. The static create builds this factory from the
 * injector and the three providers.
 */
package no.zentevik.android.data.interactor.deviation;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.common.GetChosenServerUseCase;

public final class GetDeviationUseCase_Factory implements Factory<GetDeviationUseCase> {
  private final MembersInjector<GetDeviationUseCase> getDeviationUseCaseMembersInjector;

  private final Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  public GetDeviationUseCase_Factory(
      MembersInjector<GetDeviationUseCase> getDeviationUseCaseMembersInjector,
      Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    this.getDeviationUseCaseMembersInjector = getDeviationUseCaseMembersInjector;
    this.getChosenServerUseCaseProvider = getChosenServerUseCaseProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public GetDeviationUseCase get() {
    // The argument order must match the GetDeviationUseCase constructor: the server use case
    // first, then the API manager, then the database manager. That constructor hands the
    // DatabaseManager both to its superclass and to its own field. A new use case is made on each
    // call.
    return MembersInjectors.injectMembers(
        getDeviationUseCaseMembersInjector,
        new GetDeviationUseCase(
            getChosenServerUseCaseProvider.get(),
            apiManagerProvider.get(),
            databaseManagerProvider.get()));
  }

  public static Factory<GetDeviationUseCase> create(
      MembersInjector<GetDeviationUseCase> getDeviationUseCaseMembersInjector,
      Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new GetDeviationUseCase_Factory(
        getDeviationUseCaseMembersInjector,
        getChosenServerUseCaseProvider,
        apiManagerProvider,
        databaseManagerProvider);
  }
}

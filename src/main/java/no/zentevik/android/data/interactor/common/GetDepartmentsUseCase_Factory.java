/*
 * Supplies GetDepartmentsUseCase instances. get() pulls the chosen-server use case, the API
 * manager and the database manager from their providers, builds a new use case with them in that
 * constructor order, and runs the members injector on it before returning it.
 */
package no.zentevik.android.data.interactor.common;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;

public final class GetDepartmentsUseCase_Factory implements Factory<GetDepartmentsUseCase> {
  private final MembersInjector<GetDepartmentsUseCase> getDepartmentsUseCaseMembersInjector;
  private final Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider;
  private final Provider<ApiManager> apiManagerProvider;
  private final Provider<DatabaseManager> databaseManagerProvider;

  public GetDepartmentsUseCase_Factory(
      MembersInjector<GetDepartmentsUseCase> getDepartmentsUseCaseMembersInjector,
      Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    this.getDepartmentsUseCaseMembersInjector = getDepartmentsUseCaseMembersInjector;
    this.getChosenServerUseCaseProvider = getChosenServerUseCaseProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public GetDepartmentsUseCase get() {
    // Nothing here caches, so every get() yields a separate instance with its own mFirstTime flag;
    // the providers decide whether the collaborators are shared.
    return MembersInjectors.injectMembers(
        getDepartmentsUseCaseMembersInjector,
        new GetDepartmentsUseCase(
            getChosenServerUseCaseProvider.get(),
            apiManagerProvider.get(),
            databaseManagerProvider.get()));
  }

  public static Factory<GetDepartmentsUseCase> create(
      MembersInjector<GetDepartmentsUseCase> getDepartmentsUseCaseMembersInjector,
      Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    // Static helper that only stores the injector and the three providers; get() later reads each
    // provider by its field.
    return new GetDepartmentsUseCase_Factory(
        getDepartmentsUseCaseMembersInjector,
        getChosenServerUseCaseProvider,
        apiManagerProvider,
        databaseManagerProvider);
  }
}

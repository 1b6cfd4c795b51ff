/*
 * Supplies GetFolderStructureUseCase instances. get() pulls the chosen-server use case, the API
 * manager and the database manager from their providers, constructs a new use case in that
 * argument order and runs the members injector on it before returning it.
 */
package no.zentevik.android.data.interactor.common;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;

public final class GetFolderStructureUseCase_Factory implements Factory<GetFolderStructureUseCase> {
  private final MembersInjector<GetFolderStructureUseCase> getFolderStructureUseCaseMembersInjector;
  private final Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider;
  private final Provider<ApiManager> apiManagerProvider;
  private final Provider<DatabaseManager> databaseManagerProvider;

  public GetFolderStructureUseCase_Factory(
      MembersInjector<GetFolderStructureUseCase> getFolderStructureUseCaseMembersInjector,
      Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    this.getFolderStructureUseCaseMembersInjector = getFolderStructureUseCaseMembersInjector;
    this.getChosenServerUseCaseProvider = getChosenServerUseCaseProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public GetFolderStructureUseCase get() {
    // Each get() returns a separate instance with its own filter fields, so builds on one instance
    // do not change the filters of another.
    return MembersInjectors.injectMembers(
        getFolderStructureUseCaseMembersInjector,
        new GetFolderStructureUseCase(
            getChosenServerUseCaseProvider.get(),
            apiManagerProvider.get(),
            databaseManagerProvider.get()));
  }

  public static Factory<GetFolderStructureUseCase> create(
      MembersInjector<GetFolderStructureUseCase> getFolderStructureUseCaseMembersInjector,
      Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    // Only stores the arguments; no provider is asked for a value until get() runs.
    return new GetFolderStructureUseCase_Factory(
        getFolderStructureUseCaseMembersInjector,
        getChosenServerUseCaseProvider,
        apiManagerProvider,
        databaseManagerProvider);
  }
}

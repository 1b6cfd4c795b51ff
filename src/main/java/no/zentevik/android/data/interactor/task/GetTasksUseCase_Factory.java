/*
 * Supplies GetTasksUseCase instances for Dagger. Each get() reads the chosen-server, API, database
 * and SortUtils providers, builds a new use case from those values, and runs the members injector
 * on it before returning it.
 */
package no.zentevik.android.data.interactor.task;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.common.GetChosenServerUseCase;
import no.zentevik.android.ui.utils.SortUtils;

public final class GetTasksUseCase_Factory implements Factory<GetTasksUseCase> {
  /**
   * Sets any injectable fields after the constructor has run.
   */
  private final MembersInjector<GetTasksUseCase> getTasksUseCaseMembersInjector;

  private final javax.inject.Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider;

  private final javax.inject.Provider<ApiManager> apiManagerProvider;

  private final javax.inject.Provider<DatabaseManager> databaseManagerProvider;

  /**
   * Provides the comparator helper that the use case uses for the sorted all-tasks read.
   */
  private final javax.inject.Provider<SortUtils> sortUtilsProvider;

  /**
   * Keeps the providers without calling them, so dependencies are created only when get() runs.
   */
  public GetTasksUseCase_Factory(
      MembersInjector<GetTasksUseCase> getTasksUseCaseMembersInjector,
      javax.inject.Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider,
      javax.inject.Provider<ApiManager> apiManagerProvider,
      javax.inject.Provider<DatabaseManager> databaseManagerProvider,
      javax.inject.Provider<SortUtils> sortUtilsProvider) {
    this.getTasksUseCaseMembersInjector = getTasksUseCaseMembersInjector;
    this.getChosenServerUseCaseProvider = getChosenServerUseCaseProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.sortUtilsProvider = sortUtilsProvider;
  }

  @Override
  public GetTasksUseCase get() {
    // Providers are read in constructor parameter order, and a new instance is made on every call,
    // so instances never share their build flags.
    return MembersInjectors.injectMembers(
        getTasksUseCaseMembersInjector,
        new GetTasksUseCase(
            getChosenServerUseCaseProvider.get(),
            apiManagerProvider.get(),
            databaseManagerProvider.get(),
            sortUtilsProvider.get()));
  }

  /**
   * Static entry point with the same five arguments as the constructor; it does nothing but wrap
   * them.
   */
  public static Factory<GetTasksUseCase> create(
      MembersInjector<GetTasksUseCase> getTasksUseCaseMembersInjector,
      javax.inject.Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider,
      javax.inject.Provider<ApiManager> apiManagerProvider,
      javax.inject.Provider<DatabaseManager> databaseManagerProvider,
      javax.inject.Provider<SortUtils> sortUtilsProvider) {
    return new GetTasksUseCase_Factory(
        getTasksUseCaseMembersInjector,
        getChosenServerUseCaseProvider,
        apiManagerProvider,
        databaseManagerProvider,
        sortUtilsProvider);
  }
}

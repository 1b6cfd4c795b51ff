/*
 * Gives Dagger the UseCase from ActivityModule.provideGetDeviationTasksUseCase, which needs only a
 * DatabaseManager. That dependency is stored as a Provider and resolved on each get().
 */
package no.zentevik.android.dependencyinjection.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.UseCase;

public final class ActivityModule_ProvideGetDeviationTasksUseCaseFactory implements Factory<UseCase> {
  private final ActivityModule module;

  private final Provider<DatabaseManager> databaseManagerProvider;

  public ActivityModule_ProvideGetDeviationTasksUseCaseFactory(
      ActivityModule module,
      Provider<DatabaseManager> databaseManagerProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public UseCase get() {
    // Each call fetches a DatabaseManager and invokes the module method anew. If the module
    // returns null, checkNotNull throws NullPointerException with this message.
    return Preconditions.checkNotNull(
    module.provideGetDeviationTasksUseCase(databaseManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UseCase> create(
      ActivityModule module,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new ActivityModule_ProvideGetDeviationTasksUseCaseFactory(module, databaseManagerProvider);
  }
}

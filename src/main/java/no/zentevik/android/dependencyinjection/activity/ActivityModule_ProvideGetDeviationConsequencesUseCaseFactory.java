/*
 * Gives Dagger the UseCase from ActivityModule.provideGetDeviationConsequencesUseCase, whose only
 * dependency is a DatabaseManager held as a Provider and fetched on each get().
 */
package no.zentevik.android.dependencyinjection.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.UseCase;

public final class ActivityModule_ProvideGetDeviationConsequencesUseCaseFactory implements Factory<UseCase> {
  private final ActivityModule module;

  private final Provider<DatabaseManager> databaseManagerProvider;

  public ActivityModule_ProvideGetDeviationConsequencesUseCaseFactory(
      ActivityModule module,
      Provider<DatabaseManager> databaseManagerProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public UseCase get() {
    // Every call fetches a DatabaseManager and runs the module method again, with nothing cached.
    // A null from the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
    module.provideGetDeviationConsequencesUseCase(databaseManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UseCase> create(
      ActivityModule module,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new ActivityModule_ProvideGetDeviationConsequencesUseCaseFactory(module, databaseManagerProvider);
  }
}

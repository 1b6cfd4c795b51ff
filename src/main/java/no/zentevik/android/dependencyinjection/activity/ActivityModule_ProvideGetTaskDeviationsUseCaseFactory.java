/*
 * Supplies a UseCase from ActivityModule.provideGetTaskDeviationsUseCase, whose only input is a
 * DatabaseManager taken from the stored provider each time get runs.
 */
package no.zentevik.android.dependencyinjection.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.UseCase;

public final class ActivityModule_ProvideGetTaskDeviationsUseCaseFactory implements Factory<UseCase> {
  private final ActivityModule module;

  private final Provider<DatabaseManager> databaseManagerProvider;

  public ActivityModule_ProvideGetTaskDeviationsUseCaseFactory(ActivityModule module, Provider<DatabaseManager> databaseManagerProvider) {  
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public UseCase get() {  
    // No caching. Each call asks the provider again and calls the module again, and a null result
    // throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideGetTaskDeviationsUseCase(databaseManagerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, exposed as Factory.
   */
  public static Factory<UseCase> create(ActivityModule module, Provider<DatabaseManager> databaseManagerProvider) {  
    return new ActivityModule_ProvideGetTaskDeviationsUseCaseFactory(module, databaseManagerProvider);
  }
}

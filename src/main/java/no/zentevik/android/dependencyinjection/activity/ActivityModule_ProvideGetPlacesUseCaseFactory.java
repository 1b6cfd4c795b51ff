/*
 * Supplies a UseCase built by ActivityModule.provideGetPlacesUseCase from a
 * GetChosenServerUseCase, an ApiManager and a DatabaseManager. The module and the three providers
 * are stored at construction. Then get pulls one value from each provider, in argument order, and
 * hands them to the module method.
 */
package no.zentevik.android.dependencyinjection.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.UseCase;
import no.zentevik.android.data.interactor.common.GetChosenServerUseCase;

public final class ActivityModule_ProvideGetPlacesUseCaseFactory implements Factory<UseCase> {
  private final ActivityModule module;

  private final Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  /**
   * Holds references without checking them, so a null provider shows up only as a
   * NullPointerException inside get.
   */
  public ActivityModule_ProvideGetPlacesUseCaseFactory(ActivityModule module, Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider, Provider<ApiManager> apiManagerProvider, Provider<DatabaseManager> databaseManagerProvider) {  
    this.module = module;
    this.getChosenServerUseCaseProvider = getChosenServerUseCaseProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  /**
   * Nothing is cached here. Calling get twice runs the three providers and the module method
   * twice. A null from the module becomes a NullPointerException carrying the message below.
   */
  @Override
  public UseCase get() {  
    return Preconditions.checkNotNull(
        module.provideGetPlacesUseCase(getChosenServerUseCaseProvider.get(), apiManagerProvider.get(), databaseManagerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, but typed as Factory so callers need only the interface.
   */
  public static Factory<UseCase> create(ActivityModule module, Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider, Provider<ApiManager> apiManagerProvider, Provider<DatabaseManager> databaseManagerProvider) {  
    return new ActivityModule_ProvideGetPlacesUseCaseFactory(module, getChosenServerUseCaseProvider, apiManagerProvider, databaseManagerProvider);
  }
}

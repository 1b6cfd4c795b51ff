/*
 * Gives Dagger the UseCase from ActivityModule.provideGetConsequencesUseCase, which takes a
 * GetChosenServerUseCase, an ApiManager and a DatabaseManager. These are stored as Providers, so
 * none is created until get() runs. create is a static shortcut to the constructor that returns
 * the interface type Factory<UseCase>.
 */
package no.zentevik.android.dependencyinjection.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.UseCase;
import no.zentevik.android.data.interactor.common.GetChosenServerUseCase;

public final class ActivityModule_ProvideGetConsequencesUseCaseFactory implements Factory<UseCase> {
  private final ActivityModule module;

  private final Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  /**
   * Arguments are stored unchecked. A null provider or module becomes a NullPointerException only
   * when get() uses it.
   */
  public ActivityModule_ProvideGetConsequencesUseCaseFactory(
      ActivityModule module,
      Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    this.module = module;
    this.getChosenServerUseCaseProvider = getChosenServerUseCaseProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public UseCase get() {
    // The three providers are asked left to right, then the module method is invoked. This repeats
    // on every call, so no UseCase is cached by this factory. A null return throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
    module.provideGetConsequencesUseCase(getChosenServerUseCaseProvider.get(), apiManagerProvider.get(), databaseManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UseCase> create(
      ActivityModule module,
      Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new ActivityModule_ProvideGetConsequencesUseCaseFactory(module, getChosenServerUseCaseProvider, apiManagerProvider, databaseManagerProvider);
  }
}

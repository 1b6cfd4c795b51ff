/*
 * Creates GetCategoriesUseCase objects for Dagger. It stores a members injector and three
 * providers. Each get() draws a GetChosenServerUseCase, ApiManager and DatabaseManager, constructs
 * a new use case and runs member injection on it.
 */
package no.zentevik.android.data.interactor.common;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;

public final class GetCategoriesUseCase_Factory implements Factory<GetCategoriesUseCase> {
  private final MembersInjector<GetCategoriesUseCase> getCategoriesUseCaseMembersInjector;

  private final Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  /**
   * Keeps the arguments as passed; the three providers line up with the use case constructor's
   * parameter order.
   */
  public GetCategoriesUseCase_Factory(MembersInjector<GetCategoriesUseCase> getCategoriesUseCaseMembersInjector, Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider, Provider<ApiManager> apiManagerProvider, Provider<DatabaseManager> databaseManagerProvider) {  
    this.getCategoriesUseCaseMembersInjector = getCategoriesUseCaseMembersInjector;
    this.getChosenServerUseCaseProvider = getChosenServerUseCaseProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public GetCategoriesUseCase get() {  
    // Construction happens before member injection, and a fresh use case is built per call, so the
    // mFirstTime flag it keeps is never shared between separate get() results.
    return MembersInjectors.injectMembers(
        getCategoriesUseCaseMembersInjector,
        new GetCategoriesUseCase(
            getChosenServerUseCaseProvider.get(),
            apiManagerProvider.get(),
            databaseManagerProvider.get()));
  }

  /**
   * Static creation entry point; providers are not queried until get() is called.
   */
  public static Factory<GetCategoriesUseCase> create(MembersInjector<GetCategoriesUseCase> getCategoriesUseCaseMembersInjector, Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider, Provider<ApiManager> apiManagerProvider, Provider<DatabaseManager> databaseManagerProvider) {  
    return new GetCategoriesUseCase_Factory(getCategoriesUseCaseMembersInjector, getChosenServerUseCaseProvider, apiManagerProvider, databaseManagerProvider);
  }
}

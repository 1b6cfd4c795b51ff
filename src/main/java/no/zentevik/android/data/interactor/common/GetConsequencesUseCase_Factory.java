/*
 * Creates GetConsequencesUseCase objects for Dagger. On each get(), the stored members injector
 * and three providers are used to construct a new use case from a GetChosenServerUseCase,
 * ApiManager and DatabaseManager and then inject its members.
 */
package no.zentevik.android.data.interactor.common;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;

public final class GetConsequencesUseCase_Factory implements Factory<GetConsequencesUseCase> {
  private final MembersInjector<GetConsequencesUseCase> getConsequencesUseCaseMembersInjector;

  private final Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  /**
   * Stores the arguments as passed; the provider order matches the use case constructor.
   */
  public GetConsequencesUseCase_Factory(MembersInjector<GetConsequencesUseCase> getConsequencesUseCaseMembersInjector, Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider, Provider<ApiManager> apiManagerProvider, Provider<DatabaseManager> databaseManagerProvider) {  
    this.getConsequencesUseCaseMembersInjector = getConsequencesUseCaseMembersInjector;
    this.getChosenServerUseCaseProvider = getChosenServerUseCaseProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public GetConsequencesUseCase get() {  
    // Each call yields a separate instance, so the two flags set by build(boolean, boolean) are
    // never shared between get() results.
    return MembersInjectors.injectMembers(
        getConsequencesUseCaseMembersInjector,
        new GetConsequencesUseCase(
            getChosenServerUseCaseProvider.get(),
            apiManagerProvider.get(),
            databaseManagerProvider.get()));
  }

  /**
   * Static entry point; no provider is queried until get() is called.
   */
  public static Factory<GetConsequencesUseCase> create(MembersInjector<GetConsequencesUseCase> getConsequencesUseCaseMembersInjector, Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider, Provider<ApiManager> apiManagerProvider, Provider<DatabaseManager> databaseManagerProvider) {  
    return new GetConsequencesUseCase_Factory(getConsequencesUseCaseMembersInjector, getChosenServerUseCaseProvider, apiManagerProvider, databaseManagerProvider);
  }
}

/*
 * Dagger factory for GetAreasUseCase. Each get() asks the three providers for the chosen-server
 * use case, API manager and database manager, passes them to the constructor in that order, and
 * then applies the members injector. create() only stores the four arguments, so no provider is
 * queried until get() runs.
 */
package no.zentevik.android.data.interactor.common;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;

public final class GetAreasUseCase_Factory implements Factory<GetAreasUseCase> {
  private final MembersInjector<GetAreasUseCase> getAreasUseCaseMembersInjector;
  private final Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider;
  private final Provider<ApiManager> apiManagerProvider;
  private final Provider<DatabaseManager> databaseManagerProvider;

  public GetAreasUseCase_Factory(MembersInjector<GetAreasUseCase> getAreasUseCaseMembersInjector, Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider, Provider<ApiManager> apiManagerProvider, Provider<DatabaseManager> databaseManagerProvider) {  
    this.getAreasUseCaseMembersInjector = getAreasUseCaseMembersInjector;
    this.getChosenServerUseCaseProvider = getChosenServerUseCaseProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public GetAreasUseCase get() {  
    // The providers are queried on every call, so whether instances are shared depends on their
    // own scoping and not on this factory.
    return MembersInjectors.injectMembers(getAreasUseCaseMembersInjector, new GetAreasUseCase(getChosenServerUseCaseProvider.get(), apiManagerProvider.get(), databaseManagerProvider.get()));
  }

  public static Factory<GetAreasUseCase> create(MembersInjector<GetAreasUseCase> getAreasUseCaseMembersInjector, Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider, Provider<ApiManager> apiManagerProvider, Provider<DatabaseManager> databaseManagerProvider) {
    return new GetAreasUseCase_Factory(getAreasUseCaseMembersInjector, getChosenServerUseCaseProvider, apiManagerProvider, databaseManagerProvider);
  }
}

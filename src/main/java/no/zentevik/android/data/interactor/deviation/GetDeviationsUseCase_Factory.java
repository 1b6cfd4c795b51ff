/*
 * Creates GetDeviationsUseCase instances for the dependency-injection graph by pulling each
 * constructor argument from its Provider and then running the members injector on the new object.
 */
package no.zentevik.android.data.interactor.deviation;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.common.GetChosenServerUseCase;
import no.zentevik.android.data.preferences.SharedPreferencesManager;
import no.zentevik.android.ui.utils.SortUtils;

public final class GetDeviationsUseCase_Factory implements Factory<GetDeviationsUseCase> {
  /**
   * Applied after construction, so any field injection the injector defines runs on the fully
   * built instance.
   */
  private final MembersInjector<GetDeviationsUseCase> getDeviationsUseCaseMembersInjector;

  private final Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<SortUtils> sortUtilsProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  /**
   * Holds the providers without calling them; no dependency is resolved until get() runs.
   */
  public GetDeviationsUseCase_Factory(MembersInjector<GetDeviationsUseCase> getDeviationsUseCaseMembersInjector, Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider, Provider<ApiManager> apiManagerProvider, Provider<DatabaseManager> databaseManagerProvider, Provider<SortUtils> sortUtilsProvider, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {  
    this.getDeviationsUseCaseMembersInjector = getDeviationsUseCaseMembersInjector;
    this.getChosenServerUseCaseProvider = getChosenServerUseCaseProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.sortUtilsProvider = sortUtilsProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public GetDeviationsUseCase get() {
    // Each call constructs a new use case and calls every provider's get() once. The arguments are
    // passed in the same order as the GetDeviationsUseCase constructor: chosen-server use case,
    // api manager, database manager, sort utils and preferences manager.
    return MembersInjectors.injectMembers(
        getDeviationsUseCaseMembersInjector, new GetDeviationsUseCase(getChosenServerUseCaseProvider.get(), apiManagerProvider.get(), databaseManagerProvider.get(), sortUtilsProvider.get(), sharedPreferencesManagerProvider.get()));
  }

  /**
   * Static entry point that takes the same six arguments as the constructor and returns the
   * factory typed as Factory<GetDeviationsUseCase>.
   */
  public static Factory<GetDeviationsUseCase> create(MembersInjector<GetDeviationsUseCase> getDeviationsUseCaseMembersInjector, Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider, Provider<ApiManager> apiManagerProvider, Provider<DatabaseManager> databaseManagerProvider, Provider<SortUtils> sortUtilsProvider, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {  
    return new GetDeviationsUseCase_Factory(getDeviationsUseCaseMembersInjector, getChosenServerUseCaseProvider, apiManagerProvider, databaseManagerProvider, sortUtilsProvider, sharedPreferencesManagerProvider);
  }
}

/*
 * Supplies LoadStartupDataUseCase instances for dependency injection. The constructor only stores
 * the member injector and one Provider per constructor argument, so nothing is resolved until
 * get() is called. Each get() asks every provider for a value in constructor parameter order,
 * builds a new LoadStartupDataUseCase from those values and passes it through the member injector
 * before returning it. The static create method wires the providers in and returns this factory
 * behind the Factory interface.
 */
package no.zentevik.android.data.interactor.common;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.interactor.task.GetTaskQuestionsUseCase;
import no.zentevik.android.data.preferences.SharedPreferencesManager;

public final class LoadStartupDataUseCase_Factory implements Factory<LoadStartupDataUseCase> {
  /**
   * Applies any field or method injection to each new instance after construction; callers receive
   * the instance that injectMembers returns.
   */
  private final MembersInjector<LoadStartupDataUseCase> loadStartupDataUseCaseMembersInjector;

  /**
   * Each provider field matches one LoadStartupDataUseCase constructor parameter and is listed in
   * the same order, so get() can pass the values positionally.
   */
  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider;

  private final Provider<GetConsequencesUseCase> getConsequencesUseCaseProvider;

  private final Provider<GetAreasUseCase> getAreasUseCaseProvider;

  private final Provider<GetUsersUseCase> getUsersUseCaseProvider;

  private final Provider<GetPlacesUseCase> getPlacesUseCaseProvider;

  private final Provider<GetDepartmentsUseCase> getDepartmentsUseCaseProvider;

  private final Provider<GetTaskQuestionsUseCase> getTaskQuestionsUseCaseProvider;

  private final Provider<GetCategoriesUseCase> getCategoriesUseCaseProvider;

  private final Provider<GetFolderStructureUseCase> getFolderStructureUseCaseProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  /**
   * Stores the providers without calling them, so creating the factory builds no dependencies.
   */
  public LoadStartupDataUseCase_Factory(
      MembersInjector<LoadStartupDataUseCase> loadStartupDataUseCaseMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider,
      Provider<GetConsequencesUseCase> getConsequencesUseCaseProvider,
      Provider<GetAreasUseCase> getAreasUseCaseProvider,
      Provider<GetUsersUseCase> getUsersUseCaseProvider,
      Provider<GetPlacesUseCase> getPlacesUseCaseProvider,
      Provider<GetDepartmentsUseCase> getDepartmentsUseCaseProvider,
      Provider<GetTaskQuestionsUseCase> getTaskQuestionsUseCaseProvider,
      Provider<GetCategoriesUseCase> getCategoriesUseCaseProvider,
      Provider<GetFolderStructureUseCase> getFolderStructureUseCaseProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.loadStartupDataUseCaseMembersInjector = loadStartupDataUseCaseMembersInjector;
    this.apiManagerProvider = apiManagerProvider;
    this.getChosenServerUseCaseProvider = getChosenServerUseCaseProvider;
    this.getConsequencesUseCaseProvider = getConsequencesUseCaseProvider;
    this.getAreasUseCaseProvider = getAreasUseCaseProvider;
    this.getUsersUseCaseProvider = getUsersUseCaseProvider;
    this.getPlacesUseCaseProvider = getPlacesUseCaseProvider;
    this.getDepartmentsUseCaseProvider = getDepartmentsUseCaseProvider;
    this.getTaskQuestionsUseCaseProvider = getTaskQuestionsUseCaseProvider;
    this.getCategoriesUseCaseProvider = getCategoriesUseCaseProvider;
    this.getFolderStructureUseCaseProvider = getFolderStructureUseCaseProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public LoadStartupDataUseCase get() {
    // Every call creates a fresh instance and calls get() on all eleven providers. Whether a
    // dependency is shared between instances depends on each provider's own scoping, not on this
    // factory.
    return MembersInjectors.injectMembers(
        loadStartupDataUseCaseMembersInjector,
        new LoadStartupDataUseCase(
            apiManagerProvider.get(),
            getChosenServerUseCaseProvider.get(),
            getConsequencesUseCaseProvider.get(),
            getAreasUseCaseProvider.get(),
            getUsersUseCaseProvider.get(),
            getPlacesUseCaseProvider.get(),
            getDepartmentsUseCaseProvider.get(),
            getTaskQuestionsUseCaseProvider.get(),
            getCategoriesUseCaseProvider.get(),
            getFolderStructureUseCaseProvider.get(),
            sharedPreferencesManagerProvider.get()));
  }

  /**
   * Static wrapper around the constructor that takes the same parameters in the same order;
   * returning the Factory interface keeps callers off the concrete class.
   */
  public static Factory<LoadStartupDataUseCase> create(
      MembersInjector<LoadStartupDataUseCase> loadStartupDataUseCaseMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider,
      Provider<GetConsequencesUseCase> getConsequencesUseCaseProvider,
      Provider<GetAreasUseCase> getAreasUseCaseProvider,
      Provider<GetUsersUseCase> getUsersUseCaseProvider,
      Provider<GetPlacesUseCase> getPlacesUseCaseProvider,
      Provider<GetDepartmentsUseCase> getDepartmentsUseCaseProvider,
      Provider<GetTaskQuestionsUseCase> getTaskQuestionsUseCaseProvider,
      Provider<GetCategoriesUseCase> getCategoriesUseCaseProvider,
      Provider<GetFolderStructureUseCase> getFolderStructureUseCaseProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new LoadStartupDataUseCase_Factory(
        loadStartupDataUseCaseMembersInjector,
        apiManagerProvider,
        getChosenServerUseCaseProvider,
        getConsequencesUseCaseProvider,
        getAreasUseCaseProvider,
        getUsersUseCaseProvider,
        getPlacesUseCaseProvider,
        getDepartmentsUseCaseProvider,
        getTaskQuestionsUseCaseProvider,
        getCategoriesUseCaseProvider,
        getFolderStructureUseCaseProvider,
        sharedPreferencesManagerProvider);
  }
}

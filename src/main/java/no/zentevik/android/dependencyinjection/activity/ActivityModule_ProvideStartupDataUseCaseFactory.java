/*
 * Builds the startup-data UseCase on demand: each get() pulls one instance from every one of its
 * eleven providers and passes them, in a fixed order, to ActivityModule.provideStartupDataUseCase.
 * The constructor and the static create method only store the module and the providers, so no
 * dependency is resolved until get() runs. Nothing is cached here, so every get() resolves the
 * dependencies again and calls the module again. Whether those dependencies are shared instances
 * depends on the providers handed in.
 */
package no.zentevik.android.dependencyinjection.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.interactor.UseCase;
import no.zentevik.android.data.interactor.common.GetAreasUseCase;
import no.zentevik.android.data.interactor.common.GetCategoriesUseCase;
import no.zentevik.android.data.interactor.common.GetChosenServerUseCase;
import no.zentevik.android.data.interactor.common.GetConsequencesUseCase;
import no.zentevik.android.data.interactor.common.GetDepartmentsUseCase;
import no.zentevik.android.data.interactor.common.GetFolderStructureUseCase;
import no.zentevik.android.data.interactor.common.GetPlacesUseCase;
import no.zentevik.android.data.interactor.common.GetUsersUseCase;
import no.zentevik.android.data.interactor.task.GetTaskQuestionsUseCase;
import no.zentevik.android.data.preferences.SharedPreferencesManager;

public final class ActivityModule_ProvideStartupDataUseCaseFactory
    implements Factory<UseCase> {
  /**
   * Receives every resolved dependency and does the actual construction; this factory only gathers
   * the arguments and checks the result.
   */
  private final ActivityModule module;

  /**
   * The eleven provider fields are declared in the same order in which get() queries them and
   * passes their values to the module method.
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
   * All parameters have distinct types, so passing them in the wrong order fails to compile
   * instead of wiring the wrong dependency.
   */
  public ActivityModule_ProvideStartupDataUseCaseFactory(
      ActivityModule module,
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
    // No null checks happen here; a null module or provider only shows up as a
    // NullPointerException on the first get() call.
    this.module = module;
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

  /**
   * Java evaluates arguments left to right, so the providers are queried from apiManagerProvider
   * through sharedPreferencesManagerProvider before the module method runs. If any provider
   * throws, the module method is never reached.
   */
  @Override
  public UseCase get() {
    // checkNotNull turns a null return from the module into a NullPointerException carrying the
    // message below, so callers of get() never receive null.
    return Preconditions.checkNotNull(
        module.provideStartupDataUseCase(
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
            sharedPreferencesManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor, but returns the factory as Factory<UseCase> so callers depend
   * only on that interface.
   */
  public static Factory<UseCase> create(
      ActivityModule module,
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
    return new ActivityModule_ProvideStartupDataUseCaseFactory(
        module,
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

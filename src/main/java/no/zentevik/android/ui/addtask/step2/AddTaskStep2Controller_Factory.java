/*
 * Builds AddTaskStep2Controller for Dagger: it holds one Provider per constructor argument plus a
 * MembersInjector, and on each get() asks every provider for a value, constructs the controller
 * and then runs member injection on it. Nothing is cached, so each get() returns a new controller.
 * Because the controller's constructor starts its five database loads, each get() also starts a
 * new set of loads. create() is a static shortcut to the constructor.
 */
package no.zentevik.android.ui.addtask.step2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import no.zentevik.android.data.interactor.common.GetAreasUseCase;
import no.zentevik.android.data.interactor.common.GetCategoriesUseCase;
import no.zentevik.android.data.interactor.common.GetDepartmentsUseCase;
import no.zentevik.android.data.interactor.common.GetPlacesUseCase;
import no.zentevik.android.data.interactor.common.GetSitesUseCase;
import no.zentevik.android.data.interactor.common.GetUsersUseCase;
import no.zentevik.android.ui.utils.ZentevikApiObjectsParsingUtils;
import no.zentevik.android.ui.utils.TaskUtils;

public final class AddTaskStep2Controller_Factory implements Factory<AddTaskStep2Controller> {
  /**
   * Applied after construction to fill any injected fields of the controller;
   * MembersInjectors.injectMembers returns the same instance it was given.
   */
  private final MembersInjector<AddTaskStep2Controller> addTaskStep2ControllerMembersInjector;

  private final Provider<GetPlacesUseCase> getPlacesUseCaseProvider;

  private final Provider<GetAreasUseCase> getAreasUseCaseProvider;

  private final Provider<GetUsersUseCase> getUsersUseCaseProvider;

  /**
   * Needed because the controller's constructor takes a GetSitesUseCase.
   */
  private final Provider<GetSitesUseCase> getSitesUseCaseProvider;

  private final Provider<GetCategoriesUseCase> getCategoriesUseCaseProvider;

  private final Provider<ZentevikApiObjectsParsingUtils> utilsProvider;

  private final Provider<TaskUtils> taskUtilsProvider;

  private final Provider<GetDepartmentsUseCase> getDepartmentsUseCaseProvider;

  /**
   * Only stores the providers; no use case or utility is requested until get() runs.
   */
  public AddTaskStep2Controller_Factory(
      MembersInjector<AddTaskStep2Controller> addTaskStep2ControllerMembersInjector,
      Provider<GetPlacesUseCase> getPlacesUseCaseProvider,
      Provider<GetAreasUseCase> getAreasUseCaseProvider,
      Provider<GetUsersUseCase> getUsersUseCaseProvider,
      Provider<GetSitesUseCase> getSitesUseCaseProvider,
      Provider<GetCategoriesUseCase> getCategoriesUseCaseProvider,
      Provider<ZentevikApiObjectsParsingUtils> utilsProvider,
      Provider<TaskUtils> taskUtilsProvider,
      Provider<GetDepartmentsUseCase> getDepartmentsUseCaseProvider) {
    this.addTaskStep2ControllerMembersInjector = addTaskStep2ControllerMembersInjector;
    this.getPlacesUseCaseProvider = getPlacesUseCaseProvider;
    this.getAreasUseCaseProvider = getAreasUseCaseProvider;
    this.getUsersUseCaseProvider = getUsersUseCaseProvider;
    this.getSitesUseCaseProvider = getSitesUseCaseProvider;
    this.getCategoriesUseCaseProvider = getCategoriesUseCaseProvider;
    this.utilsProvider = utilsProvider;
    this.taskUtilsProvider = taskUtilsProvider;
    this.getDepartmentsUseCaseProvider = getDepartmentsUseCaseProvider;
  }

  @Override
  public AddTaskStep2Controller get() {
    // Arguments follow the order of the controller's constructor parameters, so a change to that
    // constructor must be mirrored here, in the fields and in both parameter lists of this class.
    return MembersInjectors.injectMembers(
        addTaskStep2ControllerMembersInjector,
        new AddTaskStep2Controller(
            getPlacesUseCaseProvider.get(),
            getAreasUseCaseProvider.get(),
            getUsersUseCaseProvider.get(),
            getSitesUseCaseProvider.get(),
            getCategoriesUseCaseProvider.get(),
            utilsProvider.get(),
            taskUtilsProvider.get(),
            getDepartmentsUseCaseProvider.get()));
  }

  /**
   * Takes the same parameters as the constructor, in the same order, and returns the new factory
   * typed as Factory.
   */
  public static Factory<AddTaskStep2Controller> create(
      MembersInjector<AddTaskStep2Controller> addTaskStep2ControllerMembersInjector,
      Provider<GetPlacesUseCase> getPlacesUseCaseProvider,
      Provider<GetAreasUseCase> getAreasUseCaseProvider,
      Provider<GetUsersUseCase> getUsersUseCaseProvider,
      Provider<GetSitesUseCase> getSitesUseCaseProvider,
      Provider<GetCategoriesUseCase> getCategoriesUseCaseProvider,
      Provider<ZentevikApiObjectsParsingUtils> utilsProvider,
      Provider<TaskUtils> taskUtilsProvider,
      Provider<GetDepartmentsUseCase> getDepartmentsUseCaseProvider) {
    return new AddTaskStep2Controller_Factory(
        addTaskStep2ControllerMembersInjector,
        getPlacesUseCaseProvider,
        getAreasUseCaseProvider,
        getUsersUseCaseProvider,
        getSitesUseCaseProvider,
        getCategoriesUseCaseProvider,
        utilsProvider,
        taskUtilsProvider,
        getDepartmentsUseCaseProvider);
  }
}

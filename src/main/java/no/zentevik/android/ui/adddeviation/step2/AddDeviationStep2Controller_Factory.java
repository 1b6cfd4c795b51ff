/*
 * Builds AddDeviationStep2Controller instances for dependency injection. It holds one Provider per
 * constructor argument, plus a MembersInjector. get() draws a value from each provider, calls the
 * constructor, and then runs member injection on the new object. The static create method is
 * shorthand for the constructor, taking the same arguments in the same order.
 */
package no.zentevik.android.ui.adddeviation.step2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import no.zentevik.android.data.interactor.common.GetAreasUseCase;
import no.zentevik.android.data.interactor.common.GetCurrentUserUseCase;
import no.zentevik.android.data.interactor.common.GetDepartmentsUseCase;
import no.zentevik.android.data.interactor.common.GetPlacesUseCase;
import no.zentevik.android.data.interactor.common.GetUsersUseCase;
import no.zentevik.android.ui.utils.ZentevikApiObjectsParsingUtils;

public final class AddDeviationStep2Controller_Factory implements Factory<AddDeviationStep2Controller> {
  /**
   * Applied after construction, so any field injection it performs lands on top of whatever the
   * constructor already set.
   */
  private final MembersInjector<AddDeviationStep2Controller> addDeviationStep2ControllerMembersInjector;
  private final Provider<GetAreasUseCase> getAreasUseCaseProvider;
  private final Provider<GetPlacesUseCase> getPlacesUseCaseProvider;
  private final Provider<GetDepartmentsUseCase> getDepartmentsUseCaseProvider;
  private final Provider<GetUsersUseCase> getUsersUseCaseProvider;
  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;
  /**
   * Supplies the parsing utilities passed as the constructor's last argument.
   */
  private final Provider<ZentevikApiObjectsParsingUtils> utilsProvider;

  public AddDeviationStep2Controller_Factory(
      MembersInjector<AddDeviationStep2Controller> addDeviationStep2ControllerMembersInjector, Provider<GetAreasUseCase> getAreasUseCaseProvider, Provider<GetPlacesUseCase> getPlacesUseCaseProvider, Provider<GetDepartmentsUseCase> getDepartmentsUseCaseProvider, Provider<GetUsersUseCase> getUsersUseCaseProvider, Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider, Provider<ZentevikApiObjectsParsingUtils> utilsProvider) {
    this.addDeviationStep2ControllerMembersInjector = addDeviationStep2ControllerMembersInjector;
    this.getAreasUseCaseProvider = getAreasUseCaseProvider;
    this.getPlacesUseCaseProvider = getPlacesUseCaseProvider;
    this.getDepartmentsUseCaseProvider = getDepartmentsUseCaseProvider;
    this.getUsersUseCaseProvider = getUsersUseCaseProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public AddDeviationStep2Controller get() {
    // Each call builds a new controller, and because the constructor starts its four database
    // queries, each call also starts new queries. Providers are read in constructor-parameter
    // order: areas, places, departments, users, current user, utils.
    return MembersInjectors.injectMembers(
        addDeviationStep2ControllerMembersInjector, new AddDeviationStep2Controller(getAreasUseCaseProvider.get(), getPlacesUseCaseProvider.get(), getDepartmentsUseCaseProvider.get(), getUsersUseCaseProvider.get(), getCurrentUserUseCaseProvider.get(), utilsProvider.get()));
  }

  public static Factory<AddDeviationStep2Controller> create(
      MembersInjector<AddDeviationStep2Controller> addDeviationStep2ControllerMembersInjector, Provider<GetAreasUseCase> getAreasUseCaseProvider, Provider<GetPlacesUseCase> getPlacesUseCaseProvider, Provider<GetDepartmentsUseCase> getDepartmentsUseCaseProvider, Provider<GetUsersUseCase> getUsersUseCaseProvider, Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider, Provider<ZentevikApiObjectsParsingUtils> utilsProvider) {
    // No work is done beyond storing the injector and the providers; nothing is resolved until get
    // is called.
    return new AddDeviationStep2Controller_Factory(addDeviationStep2ControllerMembersInjector, getAreasUseCaseProvider, getPlacesUseCaseProvider, getDepartmentsUseCaseProvider, getUsersUseCaseProvider, getCurrentUserUseCaseProvider, utilsProvider);
  }
}

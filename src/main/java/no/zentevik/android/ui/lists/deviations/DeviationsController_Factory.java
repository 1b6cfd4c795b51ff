/*
 * Dagger Factory that builds a DeviationsController. Each get() call takes one instance from each
 * of the four providers and passes them to the constructor. It then runs the members injector on
 * the new controller before returning it, so every call yields a new controller. The static create
 * method wraps the same five arguments in a new factory.
 */
package no.zentevik.android.ui.lists.deviations;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import no.zentevik.android.data.interactor.deviation.GetDeviationCategoriesUseCase;
import no.zentevik.android.data.interactor.deviation.GetDeviationsUseCase;
import no.zentevik.android.ui.utils.DeviationUtils;
import no.zentevik.android.ui.utils.ZentevikApiObjectsParsingUtils;

/**
 * It holds providers rather than instances, so dependencies are resolved at each get() call.
 */
public final class DeviationsController_Factory implements Factory<DeviationsController> {
  /**
   * Applied after construction so any injectable members of the controller are filled in.
   */
  private final MembersInjector<DeviationsController> deviationsControllerMembersInjector;

  private final Provider<GetDeviationCategoriesUseCase> getDeviationCategoriesUseCaseProvider;

  private final Provider<GetDeviationsUseCase> getDeviationsUseCaseProvider;

  private final Provider<ZentevikApiObjectsParsingUtils> utilsProvider;

  private final Provider<DeviationUtils> deviationUtilsProvider;

  public DeviationsController_Factory(
      MembersInjector<DeviationsController> deviationsControllerMembersInjector,
      Provider<GetDeviationCategoriesUseCase> getDeviationCategoriesUseCaseProvider,
      Provider<GetDeviationsUseCase> getDeviationsUseCaseProvider,
      Provider<ZentevikApiObjectsParsingUtils> utilsProvider,
      Provider<DeviationUtils> deviationUtilsProvider) {
    this.deviationsControllerMembersInjector = deviationsControllerMembersInjector;
    this.getDeviationCategoriesUseCaseProvider = getDeviationCategoriesUseCaseProvider;
    this.getDeviationsUseCaseProvider = getDeviationsUseCaseProvider;
    this.utilsProvider = utilsProvider;
    this.deviationUtilsProvider = deviationUtilsProvider;
  }

  @Override
  public DeviationsController get() {
    // The constructor arguments are taken in parameter order. injectMembers runs after
    // construction and returns the same controller instance.
    return MembersInjectors.injectMembers(
        deviationsControllerMembersInjector,
        new DeviationsController(
            getDeviationCategoriesUseCaseProvider.get(),
            getDeviationsUseCaseProvider.get(),
            utilsProvider.get(),
            deviationUtilsProvider.get()));
  }

  /**
   * Equivalent to calling the constructor and returned as the Factory interface type.
   */
  public static Factory<DeviationsController> create(
      MembersInjector<DeviationsController> deviationsControllerMembersInjector,
      Provider<GetDeviationCategoriesUseCase> getDeviationCategoriesUseCaseProvider,
      Provider<GetDeviationsUseCase> getDeviationsUseCaseProvider,
      Provider<ZentevikApiObjectsParsingUtils> utilsProvider,
      Provider<DeviationUtils> deviationUtilsProvider) {
    return new DeviationsController_Factory(
        deviationsControllerMembersInjector,
        getDeviationCategoriesUseCaseProvider,
        getDeviationsUseCaseProvider,
        utilsProvider,
        deviationUtilsProvider);
  }
}

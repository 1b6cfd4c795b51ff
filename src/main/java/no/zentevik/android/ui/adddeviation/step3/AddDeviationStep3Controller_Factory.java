/*
 * Builds AddDeviationStep3Controller instances for injection. Each get() takes fresh values from
 * the three providers, passes them to the constructor and then runs the members injector on the
 * new object. Because the constructor already starts loading consequences and tasks, those loads
 * begin before mTaskUtils is set. The static create method builds a factory from the members
 * injector and the providers.
 */
package no.zentevik.android.ui.adddeviation.step3;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import no.zentevik.android.data.interactor.common.GetConsequencesUseCase;
import no.zentevik.android.data.interactor.task.GetTasksUseCase;
import no.zentevik.android.ui.utils.ZentevikApiObjectsParsingUtils;

public final class AddDeviationStep3Controller_Factory
    implements Factory<AddDeviationStep3Controller> {
  private final MembersInjector<AddDeviationStep3Controller>
      addDeviationStep3ControllerMembersInjector;

  /**
   * Provides the use case that the constructor subscribes to straight away.
   */
  private final Provider<GetConsequencesUseCase> getConsequencesUseCaseProvider;

  private final Provider<GetTasksUseCase> getTasksUseCaseProvider;

  private final Provider<ZentevikApiObjectsParsingUtils> utilsProvider;

  public AddDeviationStep3Controller_Factory(
      MembersInjector<AddDeviationStep3Controller> addDeviationStep3ControllerMembersInjector,
      Provider<GetConsequencesUseCase> getConsequencesUseCaseProvider,
      Provider<GetTasksUseCase> getTasksUseCaseProvider,
      Provider<ZentevikApiObjectsParsingUtils> utilsProvider) {
    this.addDeviationStep3ControllerMembersInjector =
        addDeviationStep3ControllerMembersInjector;
    this.getConsequencesUseCaseProvider = getConsequencesUseCaseProvider;
    this.getTasksUseCaseProvider = getTasksUseCaseProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public AddDeviationStep3Controller get() {
    // The members injector runs after construction and the same instance is returned, so
    // mTaskUtils is set before the caller gets the controller.
    return MembersInjectors.injectMembers(
        addDeviationStep3ControllerMembersInjector,
        new AddDeviationStep3Controller(
            getConsequencesUseCaseProvider.get(),
            getTasksUseCaseProvider.get(),
            utilsProvider.get()));
  }

  /**
   * Does no caching; each get() on the result builds a new controller.
   */
  public static Factory<AddDeviationStep3Controller> create(
      MembersInjector<AddDeviationStep3Controller> addDeviationStep3ControllerMembersInjector,
      Provider<GetConsequencesUseCase> getConsequencesUseCaseProvider,
      Provider<GetTasksUseCase> getTasksUseCaseProvider,
      Provider<ZentevikApiObjectsParsingUtils> utilsProvider) {
    return new AddDeviationStep3Controller_Factory(
        addDeviationStep3ControllerMembersInjector,
        getConsequencesUseCaseProvider,
        getTasksUseCaseProvider,
        utilsProvider);
  }
}

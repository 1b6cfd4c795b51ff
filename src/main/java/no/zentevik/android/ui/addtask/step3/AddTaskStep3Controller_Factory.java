/*
 * Dagger factory for AddTaskStep3Controller. Each get() call pulls the four constructor
 * dependencies from their providers, constructs a new controller, then runs the members injector
 * on it before returning it. The static create method only stores the five arguments, so no
 * provider is asked for anything until get() is called. Repeated get() calls produce separate
 * controllers, and each gets its own SubscriptionList from the constructor.
 */
package no.zentevik.android.ui.addtask.step3;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import no.zentevik.android.data.interactor.deviation.GetDeviationsUseCase;
import no.zentevik.android.ui.utils.DeviationUtils;
import no.zentevik.android.ui.utils.StringsHandler;
import no.zentevik.android.ui.utils.TaskUtils;

public final class AddTaskStep3Controller_Factory implements Factory<AddTaskStep3Controller> {
  /**
   * Applied after construction, so any injected fields are set on top of what the constructor
   * already assigned.
   */
  private final MembersInjector<AddTaskStep3Controller> addTaskStep3ControllerMembersInjector;

  private final Provider<GetDeviationsUseCase> getDeviationsUseCaseProvider;

  private final Provider<DeviationUtils> deviationUtilsProvider;

  private final Provider<TaskUtils> taskUtilsProvider;

  private final Provider<StringsHandler> stringsHandlerProvider;

  public AddTaskStep3Controller_Factory(
      MembersInjector<AddTaskStep3Controller> addTaskStep3ControllerMembersInjector,
      Provider<GetDeviationsUseCase> getDeviationsUseCaseProvider,
      Provider<DeviationUtils> deviationUtilsProvider,
      Provider<TaskUtils> taskUtilsProvider,
      Provider<StringsHandler> stringsHandlerProvider) {
    this.addTaskStep3ControllerMembersInjector = addTaskStep3ControllerMembersInjector;
    this.getDeviationsUseCaseProvider = getDeviationsUseCaseProvider;
    this.deviationUtilsProvider = deviationUtilsProvider;
    this.taskUtilsProvider = taskUtilsProvider;
    this.stringsHandlerProvider = stringsHandlerProvider;
  }

  /**
   * Providers are read in the constructor's parameter order: use case, deviation utils, task
   * utils, then strings handler. Each get() asks them again, so whether dependencies are shared
   * between controllers depends on each provider's scope.
   */
  @Override
  public AddTaskStep3Controller get() {
    return MembersInjectors.injectMembers(
        addTaskStep3ControllerMembersInjector,
        new AddTaskStep3Controller(
            getDeviationsUseCaseProvider.get(),
            deviationUtilsProvider.get(),
            taskUtilsProvider.get(),
            stringsHandlerProvider.get()));
  }

  public static Factory<AddTaskStep3Controller> create(
      MembersInjector<AddTaskStep3Controller> addTaskStep3ControllerMembersInjector,
      Provider<GetDeviationsUseCase> getDeviationsUseCaseProvider,
      Provider<DeviationUtils> deviationUtilsProvider,
      Provider<TaskUtils> taskUtilsProvider,
      Provider<StringsHandler> stringsHandlerProvider) {
    return new AddTaskStep3Controller_Factory(
        addTaskStep3ControllerMembersInjector,
        getDeviationsUseCaseProvider,
        deviationUtilsProvider,
        taskUtilsProvider,
        stringsHandlerProvider);
  }
}

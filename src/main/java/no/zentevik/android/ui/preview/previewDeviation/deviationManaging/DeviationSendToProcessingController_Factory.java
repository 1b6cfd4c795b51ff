/*
 * Builds a DeviationSendToProcessingController for Dagger. Each get() asks both providers for a
 * use case, constructs a new controller with them, and then passes it through the members
 * injector, which fills the fields the constructor does not take. The static create method only
 * wraps the three arguments into a factory.
 */
package no.zentevik.android.ui.preview.previewDeviation.deviationManaging;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import no.zentevik.android.data.interactor.common.GetUsersUseCase;
import no.zentevik.android.data.interactor.deviation.SendToProcessingDeviationUseCase;

public final class DeviationSendToProcessingController_Factory implements Factory<DeviationSendToProcessingController> {
  /**
   * Sets mUtils on each new controller after construction.
   */
  private final MembersInjector<DeviationSendToProcessingController> deviationSendToProcessingControllerMembersInjector;
  private final javax.inject.Provider<SendToProcessingDeviationUseCase> sendToProcessingDeviationUseCaseProvider;
  private final javax.inject.Provider<GetUsersUseCase> getUsersUseCaseProvider;

  public DeviationSendToProcessingController_Factory(
      MembersInjector<DeviationSendToProcessingController> deviationSendToProcessingControllerMembersInjector, 
      javax.inject.Provider<SendToProcessingDeviationUseCase> sendToProcessingDeviationUseCaseProvider,
      javax.inject.Provider<GetUsersUseCase> getUsersUseCaseProvider) {
    this.deviationSendToProcessingControllerMembersInjector = deviationSendToProcessingControllerMembersInjector;
    this.sendToProcessingDeviationUseCaseProvider = sendToProcessingDeviationUseCaseProvider;
    this.getUsersUseCaseProvider = getUsersUseCaseProvider;
  }

  /**
   * Returns a new controller on every call; whether the use cases are shared depends on their
   * providers.
   */
  @Override
  public DeviationSendToProcessingController get() {
    // The constructor starts the users query before the instance reaches MembersInjectors.injectMembers with the members
    // injector, so that query must not rely on mUtils.
    return MembersInjectors.injectMembers(deviationSendToProcessingControllerMembersInjector, new DeviationSendToProcessingController(sendToProcessingDeviationUseCaseProvider.get(), getUsersUseCaseProvider.get()));
  }

  /**
   * Same as the constructor; no provider is called until get().
   */
  public static Factory<DeviationSendToProcessingController> create(
      MembersInjector<DeviationSendToProcessingController> deviationSendToProcessingControllerMembersInjector, 
      javax.inject.Provider<SendToProcessingDeviationUseCase> sendToProcessingDeviationUseCaseProvider,
      javax.inject.Provider<GetUsersUseCase> getUsersUseCaseProvider) {
    return new DeviationSendToProcessingController_Factory(deviationSendToProcessingControllerMembersInjector, sendToProcessingDeviationUseCaseProvider, getUsersUseCaseProvider);
  }
}

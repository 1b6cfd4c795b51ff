package no.zentevik.android.ui.preview.previewDeviation.deviationManaging;

import a.a.c;
import a.a.d;
import a.a_2;

import no.zentevik.android.data.interactor.common.GetUsersUseCase;
import no.zentevik.android.data.interactor.deviation.SendToProcessingDeviationUseCase;

/**
 * Builds a new controller on every get(), with use cases taken fresh from the two providers.
 */
public final class DeviationSendToProcessingController_Factory implements c<DeviationSendToProcessingController> {
  private final a_2<DeviationSendToProcessingController> deviationSendToProcessingControllerMembersInjector;
  private final javax.a.a_2<SendToProcessingDeviationUseCase> sendToProcessingDeviationUseCaseProvider;
  private final javax.a.a_2<GetUsersUseCase> getUsersUseCaseProvider;

  public DeviationSendToProcessingController_Factory(
      a_2<DeviationSendToProcessingController> deviationSendToProcessingControllerMembersInjector, 
      javax.a.a_2<SendToProcessingDeviationUseCase> sendToProcessingDeviationUseCaseProvider,
      javax.a.a_2<GetUsersUseCase> getUsersUseCaseProvider) {
    this.deviationSendToProcessingControllerMembersInjector = deviationSendToProcessingControllerMembersInjector;
    this.sendToProcessingDeviationUseCaseProvider = sendToProcessingDeviationUseCaseProvider;
    this.getUsersUseCaseProvider = getUsersUseCaseProvider;
  }

  @Override
  public DeviationSendToProcessingController get() {
    // The constructor starts the users query before the instance reaches d.a with the members
    // injector, so that query must not rely on mUtils.
    return d.a(deviationSendToProcessingControllerMembersInjector, new DeviationSendToProcessingController(sendToProcessingDeviationUseCaseProvider.get(), getUsersUseCaseProvider.get()));
  }

  /**
   * Static entry point. It only wraps the constructor and caches nothing.
   */
  public static c<DeviationSendToProcessingController> create(
      a_2<DeviationSendToProcessingController> deviationSendToProcessingControllerMembersInjector, 
      javax.a.a_2<SendToProcessingDeviationUseCase> sendToProcessingDeviationUseCaseProvider,
      javax.a.a_2<GetUsersUseCase> getUsersUseCaseProvider) {
    return new DeviationSendToProcessingController_Factory(deviationSendToProcessingControllerMembersInjector, sendToProcessingDeviationUseCaseProvider, getUsersUseCaseProvider);
  }
}

/*
 * Dagger factory that builds AddDeviationController. Each get() call asks each of the eight
 * providers for a value, passes them to the controller's constructor in its parameter order, then
 * runs the members injector on the new controller and returns it. Every call builds a separate
 * controller, since get() always constructs a new one. create is a static shorthand for the
 * constructor and returns the factory typed as Factory.
 */
package no.zentevik.android.ui.adddeviation;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import no.zentevik.android.data.interactor.common.GetAttachmentFromDatabaseOrApiUseCase;
import no.zentevik.android.data.interactor.deviation.GetDeviationConsequencesUseCase;
import no.zentevik.android.data.interactor.deviation.GetDeviationTasksUseCase;
import no.zentevik.android.data.interactor.deviation.GetDeviationUseCase;
import no.zentevik.android.data.interactor.deviation.SaveDeviationUseCase;
import no.zentevik.android.data.interactor.deviation.SendToProcessingDeviationUseCase;
import no.zentevik.android.ui.utils.DeviationUtils;
import no.zentevik.android.ui.utils.ZentevikApiObjectsParsingUtils;

public final class AddDeviationController_Factory implements Factory<AddDeviationController> {
  /**
   * Run by get() on each newly built controller before it is returned.
   */
  private final MembersInjector<AddDeviationController> addDeviationControllerMembersInjector;
  /**
   * One provider per constructor parameter of AddDeviationController, kept in the same order the
   * constructor takes them.
   */
  private final Provider<SaveDeviationUseCase> saveDeviationUseCaseProvider;
  private final Provider<GetDeviationUseCase> getDeviationUseCaseProvider;
  private final Provider<GetDeviationTasksUseCase> getDeviationTasksUseCaseProvider;
  private final Provider<GetDeviationConsequencesUseCase> getDeviationConsequencesUseCaseProvider;
  private final Provider<GetAttachmentFromDatabaseOrApiUseCase> getAttachmentUseCaseProvider;
  private final Provider<ZentevikApiObjectsParsingUtils> utilsProvider;
  private final Provider<DeviationUtils> deviationUtilsProvider;
  private final Provider<SendToProcessingDeviationUseCase> sendToProcessingDeviationUseCaseProvider;

  public AddDeviationController_Factory(
      MembersInjector<AddDeviationController> addDeviationControllerMembersInjector,
      Provider<SaveDeviationUseCase> saveDeviationUseCaseProvider,
      Provider<GetDeviationUseCase> getDeviationUseCaseProvider,
      Provider<GetDeviationTasksUseCase> getDeviationTasksUseCaseProvider,
      Provider<GetDeviationConsequencesUseCase> getDeviationConsequencesUseCaseProvider,
      Provider<GetAttachmentFromDatabaseOrApiUseCase> getAttachmentUseCaseProvider,
      Provider<ZentevikApiObjectsParsingUtils> utilsProvider,
      Provider<DeviationUtils> deviationUtilsProvider,
      Provider<SendToProcessingDeviationUseCase> sendToProcessingDeviationUseCaseProvider) {
    this.addDeviationControllerMembersInjector = addDeviationControllerMembersInjector;
    this.saveDeviationUseCaseProvider = saveDeviationUseCaseProvider;
    this.getDeviationUseCaseProvider = getDeviationUseCaseProvider;
    this.getDeviationTasksUseCaseProvider = getDeviationTasksUseCaseProvider;
    this.getDeviationConsequencesUseCaseProvider = getDeviationConsequencesUseCaseProvider;
    this.getAttachmentUseCaseProvider = getAttachmentUseCaseProvider;
    this.utilsProvider = utilsProvider;
    this.deviationUtilsProvider = deviationUtilsProvider;
    this.sendToProcessingDeviationUseCaseProvider = sendToProcessingDeviationUseCaseProvider;
  }

  @Override
  public AddDeviationController get() {
    // Every get() calls each provider's get() once, in the constructor's order; the eight types
    // all differ, so arguments out of step with the constructor fail to compile rather than being
    // swapped.
    return MembersInjectors.injectMembers(
        addDeviationControllerMembersInjector,
        new AddDeviationController(
            saveDeviationUseCaseProvider.get(),
            getDeviationUseCaseProvider.get(),
            getDeviationTasksUseCaseProvider.get(),
            getDeviationConsequencesUseCaseProvider.get(),
            getAttachmentUseCaseProvider.get(),
            utilsProvider.get(),
            deviationUtilsProvider.get(),
            sendToProcessingDeviationUseCaseProvider.get()));
  }

  /**
   * Same arguments as the constructor, so callers can build the factory without naming the
   * concrete class.
   */
  public static Factory<AddDeviationController> create(
      MembersInjector<AddDeviationController> addDeviationControllerMembersInjector,
      Provider<SaveDeviationUseCase> saveDeviationUseCaseProvider,
      Provider<GetDeviationUseCase> getDeviationUseCaseProvider,
      Provider<GetDeviationTasksUseCase> getDeviationTasksUseCaseProvider,
      Provider<GetDeviationConsequencesUseCase> getDeviationConsequencesUseCaseProvider,
      Provider<GetAttachmentFromDatabaseOrApiUseCase> getAttachmentUseCaseProvider,
      Provider<ZentevikApiObjectsParsingUtils> utilsProvider,
      Provider<DeviationUtils> deviationUtilsProvider,
      Provider<SendToProcessingDeviationUseCase> sendToProcessingDeviationUseCaseProvider) {
    return new AddDeviationController_Factory(
        addDeviationControllerMembersInjector,
        saveDeviationUseCaseProvider,
        getDeviationUseCaseProvider,
        getDeviationTasksUseCaseProvider,
        getDeviationConsequencesUseCaseProvider,
        getAttachmentUseCaseProvider,
        utilsProvider,
        deviationUtilsProvider,
        sendToProcessingDeviationUseCaseProvider);
  }
}

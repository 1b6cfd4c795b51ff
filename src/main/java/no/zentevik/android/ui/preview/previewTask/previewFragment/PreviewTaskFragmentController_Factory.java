/*
 * Builds a PreviewTaskFragmentController for Dagger. Each get() pulls one instance from every
 * provider, passes them to the constructor, and then runs the members injector over the new
 * controller before returning it. Nothing is cached here, so whether callers share a controller
 * depends only on how the providers and this factory are bound.
 */
package no.zentevik.android.ui.preview.previewTask.previewFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import no.zentevik.android.data.interactor.common.GetAttachmentFromDatabaseOrApiUseCase;
import no.zentevik.android.data.interactor.task.GetTaskDeviationsUseCase;
import no.zentevik.android.ui.utils.DeviationUtils;
import no.zentevik.android.ui.utils.ZentevikApiObjectsParsingUtils;

public final class PreviewTaskFragmentController_Factory implements Factory<PreviewTaskFragmentController> {
  /**
   * Applied after construction, so field injection works on a controller whose constructor
   * arguments are already set.
   */
  private final MembersInjector<PreviewTaskFragmentController> previewTaskFragmentControllerMembersInjector;
  private final Provider<ZentevikApiObjectsParsingUtils> utilsProvider;
  private final Provider<DeviationUtils> deviationUtilsProvider;
  private final Provider<GetAttachmentFromDatabaseOrApiUseCase> getAttachmentUseCaseProvider;
  private final Provider<GetTaskDeviationsUseCase> getTaskDeviationsUseCaseProvider;

  public PreviewTaskFragmentController_Factory(
      MembersInjector<PreviewTaskFragmentController> previewTaskFragmentControllerMembersInjector,
      Provider<ZentevikApiObjectsParsingUtils> utilsProvider,
      Provider<DeviationUtils> deviationUtilsProvider,
      Provider<GetAttachmentFromDatabaseOrApiUseCase> getAttachmentUseCaseProvider,
      Provider<GetTaskDeviationsUseCase> getTaskDeviationsUseCaseProvider) {
    this.previewTaskFragmentControllerMembersInjector = previewTaskFragmentControllerMembersInjector;
    this.utilsProvider = utilsProvider;
    this.deviationUtilsProvider = deviationUtilsProvider;
    this.getAttachmentUseCaseProvider = getAttachmentUseCaseProvider;
    this.getTaskDeviationsUseCaseProvider = getTaskDeviationsUseCaseProvider;
  }

  @Override
  public PreviewTaskFragmentController get() {
    // Arguments follow the constructor's order: parsing utils, deviation utils, attachment use
    // case, then deviations use case.
    return MembersInjectors.injectMembers(
        previewTaskFragmentControllerMembersInjector,
        new PreviewTaskFragmentController(
            utilsProvider.get(),
            deviationUtilsProvider.get(),
            getAttachmentUseCaseProvider.get(),
            getTaskDeviationsUseCaseProvider.get()));
  }

  /**
   * Only wraps the five arguments in a new factory; no provider is read until get().
   */
  public static Factory<PreviewTaskFragmentController> create(
      MembersInjector<PreviewTaskFragmentController> previewTaskFragmentControllerMembersInjector,
      Provider<ZentevikApiObjectsParsingUtils> utilsProvider,
      Provider<DeviationUtils> deviationUtilsProvider,
      Provider<GetAttachmentFromDatabaseOrApiUseCase> getAttachmentUseCaseProvider,
      Provider<GetTaskDeviationsUseCase> getTaskDeviationsUseCaseProvider) {
    return new PreviewTaskFragmentController_Factory(
        previewTaskFragmentControllerMembersInjector,
        utilsProvider,
        deviationUtilsProvider,
        getAttachmentUseCaseProvider,
        getTaskDeviationsUseCaseProvider);
  }
}

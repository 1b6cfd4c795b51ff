/*
 * Dagger factory that builds a PreviewDeviationFragmentController. get() calls each of the five
 * providers once and passes their values to the controller constructor in its parameter order. It
 * then runs the members injector on the new instance and returns it. create is a static shortcut
 * that takes the same six arguments as the constructor. Every get() call builds a new controller,
 * and the factory keeps no controller instance of its own.
 */
package no.zentevik.android.ui.preview.previewDeviation.previewFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import no.zentevik.android.data.interactor.common.GetAttachmentFromDatabaseOrApiUseCase;
import no.zentevik.android.data.interactor.deviation.GetDeviationConsequencesUseCase;
import no.zentevik.android.data.interactor.deviation.GetDeviationTasksUseCase;
import no.zentevik.android.ui.utils.ZentevikApiObjectsParsingUtils;
import no.zentevik.android.ui.utils.TaskUtils;

public final class PreviewDeviationFragmentController_Factory
    implements Factory<PreviewDeviationFragmentController> {
  /**
   * Runs on each new controller inside get(), after the constructor has already set the
   * constructor-injected fields.
   */
  private final MembersInjector<PreviewDeviationFragmentController>
  previewDeviationFragmentControllerMembersInjector;
  /**
   * One provider per constructor parameter, named after the parameter it feeds; these fields
   * follow the order of the constructor's arguments.
   */
  private final Provider<ZentevikApiObjectsParsingUtils> utilsProvider;
  private final Provider<TaskUtils> taskUtilsProvider;
  private final Provider<GetAttachmentFromDatabaseOrApiUseCase> getAttachmentUseCaseProvider;
  private final Provider<GetDeviationTasksUseCase> getDeviationTasksUseCaseProvider;
  private final Provider<GetDeviationConsequencesUseCase> getDeviationConsequencesUseCaseProvider;

  public PreviewDeviationFragmentController_Factory(
      MembersInjector<PreviewDeviationFragmentController> previewDeviationFragmentControllerMembersInjector,
      Provider<ZentevikApiObjectsParsingUtils> utilsProvider,
      Provider<TaskUtils> taskUtilsProvider,
      Provider<GetAttachmentFromDatabaseOrApiUseCase> getAttachmentUseCaseProvider,
      Provider<GetDeviationTasksUseCase> getDeviationTasksUseCaseProvider,
      Provider<GetDeviationConsequencesUseCase> getDeviationConsequencesUseCaseProvider) {
    this.previewDeviationFragmentControllerMembersInjector =
        previewDeviationFragmentControllerMembersInjector;
    this.utilsProvider = utilsProvider;
    this.taskUtilsProvider = taskUtilsProvider;
    this.getAttachmentUseCaseProvider = getAttachmentUseCaseProvider;
    this.getDeviationTasksUseCaseProvider = getDeviationTasksUseCaseProvider;
    this.getDeviationConsequencesUseCaseProvider = getDeviationConsequencesUseCaseProvider;
  }

  @Override
  public PreviewDeviationFragmentController get() {
    // MembersInjectors.injectMembers hands the instance to the injector and returns that same
    // instance, so the caller receives the injected controller.
    return MembersInjectors.injectMembers(
        previewDeviationFragmentControllerMembersInjector,
        new PreviewDeviationFragmentController(
           utilsProvider.get(),
           taskUtilsProvider.get(),
           getAttachmentUseCaseProvider.get(),
           getDeviationTasksUseCaseProvider.get(),
           getDeviationConsequencesUseCaseProvider.get()));
  }

  /**
   * The arguments are only stored here; none of the providers' get methods runs until get() is
   * called on the returned factory.
   */
  public static Factory<PreviewDeviationFragmentController> create(
      MembersInjector<PreviewDeviationFragmentController> previewDeviationFragmentControllerMembersInjector,
      Provider<ZentevikApiObjectsParsingUtils> utilsProvider,
      Provider<TaskUtils> taskUtilsProvider,
      Provider<GetAttachmentFromDatabaseOrApiUseCase> getAttachmentUseCaseProvider,
      Provider<GetDeviationTasksUseCase> getDeviationTasksUseCaseProvider,
      Provider<GetDeviationConsequencesUseCase> getDeviationConsequencesUseCaseProvider) {
    return new PreviewDeviationFragmentController_Factory(
        previewDeviationFragmentControllerMembersInjector,
        utilsProvider,
        taskUtilsProvider,
       getAttachmentUseCaseProvider,
       getDeviationTasksUseCaseProvider,
       getDeviationConsequencesUseCaseProvider);
  }
}

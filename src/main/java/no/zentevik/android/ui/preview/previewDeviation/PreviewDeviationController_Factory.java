/*
 * Builds a PreviewDeviationController on each get call. It takes a GetDeviationUseCase from its
 * provider, passes it to the constructor, and runs the members injector on the new controller
 * before returning it. Each call therefore yields a new controller with its own empty subscription
 * list and no cached deviation.
 */
package no.zentevik.android.ui.preview.previewDeviation;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import no.zentevik.android.data.interactor.deviation.GetDeviationUseCase;

public final class PreviewDeviationController_Factory implements Factory<PreviewDeviationController> {
  private final MembersInjector<PreviewDeviationController> previewDeviationControllerMembersInjector;

  private final Provider<GetDeviationUseCase> getDeviationUseCaseProvider;

  public PreviewDeviationController_Factory(MembersInjector<PreviewDeviationController> previewDeviationControllerMembersInjector,
      Provider<GetDeviationUseCase> getDeviationUseCaseProvider) {
    this.previewDeviationControllerMembersInjector = previewDeviationControllerMembersInjector;
    this.getDeviationUseCaseProvider = getDeviationUseCaseProvider;
  }

  @Override
  public PreviewDeviationController get() {
    // Construction comes first because the use case is a constructor argument. The members
    // injector then sets any remaining fields, and MembersInjectors.injectMembers returns that
    // same instance.
    return MembersInjectors.injectMembers(previewDeviationControllerMembersInjector, new PreviewDeviationController(getDeviationUseCaseProvider.get()));
  }

  public static Factory<PreviewDeviationController> create(MembersInjector<PreviewDeviationController> previewDeviationControllerMembersInjector,
      Provider<GetDeviationUseCase> getDeviationUseCaseProvider) {
    return new PreviewDeviationController_Factory(previewDeviationControllerMembersInjector, getDeviationUseCaseProvider);
  }
}

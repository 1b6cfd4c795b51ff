/*
 * Dagger factory that builds a new PreviewTaskController on every get call, passing in the use
 * case from its provider and then running the controller's members injector on the new instance.
 */
package no.zentevik.android.ui.preview.previewTask;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import no.zentevik.android.data.interactor.task.GetTaskUseCase;

public final class PreviewTaskController_Factory implements Factory<PreviewTaskController> {
  private final MembersInjector<PreviewTaskController> previewTaskControllerMembersInjector;
  private final Provider<GetTaskUseCase> getTaskUseCaseProvider;

  public PreviewTaskController_Factory(MembersInjector<PreviewTaskController> previewTaskControllerMembersInjector, Provider<GetTaskUseCase> getTaskUseCaseProvider) {  
    this.previewTaskControllerMembersInjector = previewTaskControllerMembersInjector;
    this.getTaskUseCaseProvider = getTaskUseCaseProvider;
  }

  @Override
  public PreviewTaskController get() {  
    // Construction comes first and member injection second, so any injected fields are set after
    // the constructor has run.
    return MembersInjectors.injectMembers(previewTaskControllerMembersInjector, new PreviewTaskController(getTaskUseCaseProvider.get()));
  }

  public static Factory<PreviewTaskController> create(MembersInjector<PreviewTaskController> previewTaskControllerMembersInjector, Provider<GetTaskUseCase> getTaskUseCaseProvider) {  
    return new PreviewTaskController_Factory(previewTaskControllerMembersInjector, getTaskUseCaseProvider);
  }
}

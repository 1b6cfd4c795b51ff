/*
 * Supplies GetTasksCategoriesUseCase instances for Dagger. Each get() builds a new use case from
 * the context and ResourceUtil providers and then runs the members injector on it.
 */
package no.zentevik.android.data.interactor.task;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import android.content.Context;

import no.zentevik.android.ui.utils.ResourceUtil;

public final class GetTasksCategoriesUseCase_Factory implements Factory<GetTasksCategoriesUseCase> {
  private final MembersInjector<GetTasksCategoriesUseCase> getTasksCategoriesUseCaseMembersInjector;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<ResourceUtil> resourceUtilProvider;

  public GetTasksCategoriesUseCase_Factory(
      MembersInjector<GetTasksCategoriesUseCase> getTasksCategoriesUseCaseMembersInjector,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ResourceUtil> resourceUtilProvider) {
    this.getTasksCategoriesUseCaseMembersInjector = getTasksCategoriesUseCaseMembersInjector;
    this.contextProvider = contextProvider;
    this.resourceUtilProvider = resourceUtilProvider;
  }

  @Override
  public GetTasksCategoriesUseCase get() {
    // The context is read before ResourceUtil, matching the constructor's parameter order. A new
    // instance is returned on every call.
    return MembersInjectors.injectMembers(
        getTasksCategoriesUseCaseMembersInjector,
        new GetTasksCategoriesUseCase(contextProvider.get(), resourceUtilProvider.get()));
  }

  /**
   * Static entry point that only wraps the three arguments; no provider is called here.
   */
  public static Factory<GetTasksCategoriesUseCase> create(
      MembersInjector<GetTasksCategoriesUseCase> getTasksCategoriesUseCaseMembersInjector,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ResourceUtil> resourceUtilProvider) {
    return new GetTasksCategoriesUseCase_Factory(
        getTasksCategoriesUseCaseMembersInjector, contextProvider, resourceUtilProvider);
  }
}

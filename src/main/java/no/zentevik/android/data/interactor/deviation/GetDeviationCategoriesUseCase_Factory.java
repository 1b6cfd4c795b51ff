/*
 * Builds GetDeviationCategoriesUseCase for Dagger. Each get() asks the two providers for a Context
 * and a ResourceUtil, constructs the use case with them, then passes it through the members
 * injector so any field injection is applied after construction. The static create is a shorthand
 * for the constructor with the same three arguments.
 */
package no.zentevik.android.data.interactor.deviation;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import android.content.Context;

import javax.inject.Provider;

import no.zentevik.android.ui.utils.ResourceUtil;

public final class GetDeviationCategoriesUseCase_Factory implements Factory<GetDeviationCategoriesUseCase> {
  private final MembersInjector<GetDeviationCategoriesUseCase> getDeviationCategoriesUseCaseMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<ResourceUtil> resourceUtilProvider;

  public GetDeviationCategoriesUseCase_Factory(
      MembersInjector<GetDeviationCategoriesUseCase> getDeviationCategoriesUseCaseMembersInjector, Provider<Context> contextProvider, Provider<ResourceUtil> resourceUtilProvider) {
    this.getDeviationCategoriesUseCaseMembersInjector = getDeviationCategoriesUseCaseMembersInjector;
    this.contextProvider = contextProvider;
    this.resourceUtilProvider = resourceUtilProvider;
  }

  @Override
  public GetDeviationCategoriesUseCase get() {
    // The constructor arguments are read from the providers on every call, and a new use case is
    // created each time. Whether the Context and ResourceUtil are shared depends only on how their
    // providers are bound.
    return MembersInjectors.injectMembers(
        getDeviationCategoriesUseCaseMembersInjector, new GetDeviationCategoriesUseCase(contextProvider.get(), resourceUtilProvider.get()));
  }

  public static Factory<GetDeviationCategoriesUseCase> create(
      MembersInjector<GetDeviationCategoriesUseCase> getDeviationCategoriesUseCaseMembersInjector, Provider<Context> contextProvider, Provider<ResourceUtil> resourceUtilProvider) {
    return new GetDeviationCategoriesUseCase_Factory(getDeviationCategoriesUseCaseMembersInjector, contextProvider, resourceUtilProvider);
  }
}

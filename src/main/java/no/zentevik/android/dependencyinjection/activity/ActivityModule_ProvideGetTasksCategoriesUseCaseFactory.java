/*
 * Supplies a UseCase from ActivityModule.provideGetTasksCategoriesUseCase, which receives an
 * Android Context and a ResourceUtil. Both come from providers that are stored at construction and
 * read only inside get.
 */
package no.zentevik.android.dependencyinjection.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import javax.inject.Provider;

import no.zentevik.android.data.interactor.UseCase;
import no.zentevik.android.ui.utils.ResourceUtil;

public final class ActivityModule_ProvideGetTasksCategoriesUseCaseFactory implements Factory<UseCase> {
  private final ActivityModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ResourceUtil> resourceUtilProvider;

  /**
   * Keeps the providers as given, without null checks.
   */
  public ActivityModule_ProvideGetTasksCategoriesUseCaseFactory(ActivityModule module, Provider<Context> contextProvider, Provider<ResourceUtil> resourceUtilProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
    this.resourceUtilProvider = resourceUtilProvider;
  }

  /**
   * Reads the Context first, then the ResourceUtil, on every call, and calls the module each time.
   * A null result throws NullPointerException with the message below.
   */
  @Override
  public UseCase get() {  
    return Preconditions.checkNotNull(
        module.provideGetTasksCategoriesUseCase(contextProvider.get(), resourceUtilProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, typed as Factory.
   */
  public static Factory<UseCase> create(ActivityModule module, Provider<Context> contextProvider, Provider<ResourceUtil> resourceUtilProvider) {  
    return new ActivityModule_ProvideGetTasksCategoriesUseCaseFactory(module, contextProvider, resourceUtilProvider);
  }
}

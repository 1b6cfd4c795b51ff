/*
 * Gives Dagger the UseCase from ActivityModule.provideGetDeviationCategoriesUseCase, built from an
 * Android Context and a ResourceUtil. Both are held as Providers and fetched only inside get().
 * create takes the same three arguments as the constructor.
 */
package no.zentevik.android.dependencyinjection.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import javax.inject.Provider;

import no.zentevik.android.data.interactor.UseCase;
import no.zentevik.android.ui.utils.ResourceUtil;

public final class ActivityModule_ProvideGetDeviationCategoriesUseCaseFactory implements Factory<UseCase> {
  private final ActivityModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ResourceUtil> resourceUtilProvider;

  public ActivityModule_ProvideGetDeviationCategoriesUseCaseFactory(
      ActivityModule module,
      Provider<Context> contextProvider,
      Provider<ResourceUtil> resourceUtilProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.resourceUtilProvider = resourceUtilProvider;
  }

  @Override
  public UseCase get() {
    // The Context provider is asked first, then ResourceUtil. The module method is called again on
    // every get(). A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
    module.provideGetDeviationCategoriesUseCase(contextProvider.get(), resourceUtilProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UseCase> create(
      ActivityModule module,
      Provider<Context> contextProvider,
      Provider<ResourceUtil> resourceUtilProvider) {
    return new ActivityModule_ProvideGetDeviationCategoriesUseCaseFactory(module, contextProvider, resourceUtilProvider);
  }
}

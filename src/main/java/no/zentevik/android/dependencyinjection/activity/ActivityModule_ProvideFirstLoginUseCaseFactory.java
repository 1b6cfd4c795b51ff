/*
 * Gives Dagger the UseCase built by ActivityModule.provideFirstLoginUseCase. The
 * SharedPreferencesManager it needs is held as a Provider, so it is fetched each time get() runs
 * rather than when the factory is built.
 */
package no.zentevik.android.dependencyinjection.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.zentevik.android.data.interactor.UseCase;
import no.zentevik.android.data.preferences.SharedPreferencesManager;

public final class ActivityModule_ProvideFirstLoginUseCaseFactory implements Factory<UseCase> {
  private final ActivityModule module;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public ActivityModule_ProvideFirstLoginUseCaseFactory(
      ActivityModule module,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.module = module;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public UseCase get() {
    // Each call fetches a SharedPreferencesManager and runs the module method again, so nothing is
    // cached here. A null result throws NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
    module.provideFirstLoginUseCase(sharedPreferencesManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UseCase> create(
      ActivityModule module,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new ActivityModule_ProvideFirstLoginUseCaseFactory(module, sharedPreferencesManagerProvider);
  }
}

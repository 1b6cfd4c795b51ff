/*
 * Supplies the UseCase from provideSaveFirstLoginUseCase. get() takes a SharedPreferencesManager
 * from the stored provider and passes it to the module. If the module returns null, get() throws
 * NullPointerException with the given message.
 */
package no.zentevik.android.dependencyinjection.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.zentevik.android.data.interactor.UseCase;
import no.zentevik.android.data.preferences.SharedPreferencesManager;

public final class ActivityModule_ProvideSaveFirstLoginUseCaseFactory implements Factory<UseCase> { private final ActivityModule module;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  /**
   * The provider is stored, not called, so this factory does not request the preferences manager
   * until get().
   */
  public ActivityModule_ProvideSaveFirstLoginUseCaseFactory(ActivityModule module,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.module = module;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public UseCase get() {
    return Preconditions.checkNotNull(
        module.provideSaveFirstLoginUseCase(sharedPreferencesManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UseCase> create(ActivityModule module,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    // Static form of the constructor.
    return new ActivityModule_ProvideSaveFirstLoginUseCaseFactory(module, sharedPreferencesManagerProvider);
  }
}

/*
 * Dagger factory for SaveFirstLoginUseCase. get() takes a SharedPreferencesManager from its
 * provider, constructs the use case, and runs the members injector on it before returning.
 * create() is a static wrapper around the constructor.
 */
package no.zentevik.android.data.interactor.common;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import no.zentevik.android.data.preferences.SharedPreferencesManager;

public final class SaveFirstLoginUseCase_Factory implements Factory<SaveFirstLoginUseCase> {
  private final MembersInjector<SaveFirstLoginUseCase> saveFirstLoginUseCaseMembersInjector;
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public SaveFirstLoginUseCase_Factory(
      MembersInjector<SaveFirstLoginUseCase> saveFirstLoginUseCaseMembersInjector,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.saveFirstLoginUseCaseMembersInjector = saveFirstLoginUseCaseMembersInjector;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public SaveFirstLoginUseCase get() {
    // Each call builds a new use case, and field injection runs after construction. Whether the
    // manager is shared depends on its provider.
    return MembersInjectors.injectMembers(
        saveFirstLoginUseCaseMembersInjector,
        new SaveFirstLoginUseCase(sharedPreferencesManagerProvider.get()));
  }

  public static Factory<SaveFirstLoginUseCase> create(
      MembersInjector<SaveFirstLoginUseCase> saveFirstLoginUseCaseMembersInjector,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new SaveFirstLoginUseCase_Factory(saveFirstLoginUseCaseMembersInjector, sharedPreferencesManagerProvider);
  }
}

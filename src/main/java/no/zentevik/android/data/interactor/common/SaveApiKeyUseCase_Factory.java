/*
 * Dagger factory that builds SaveApiKeyUseCase on demand. get() takes a SharedPreferencesManager
 * from its provider, passes it to the constructor, and then runs the members injector on the new
 * instance before returning it. create() builds the factory from the same two dependencies.
 */
package no.zentevik.android.data.interactor.common;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import no.zentevik.android.data.preferences.SharedPreferencesManager;

public final class SaveApiKeyUseCase_Factory implements Factory<SaveApiKeyUseCase> {
  private final MembersInjector<SaveApiKeyUseCase> saveApiKeyUseCaseMembersInjector;
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public SaveApiKeyUseCase_Factory(
      MembersInjector<SaveApiKeyUseCase> saveApiKeyUseCaseMembersInjector,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.saveApiKeyUseCaseMembersInjector = saveApiKeyUseCaseMembersInjector;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public SaveApiKeyUseCase get() {
    // Each call builds a new use case; field injection runs only after the constructor has
    // finished, and the injected instance is what gets returned.
    return MembersInjectors.injectMembers(
        saveApiKeyUseCaseMembersInjector,
        new SaveApiKeyUseCase(sharedPreferencesManagerProvider.get()));
  }

  public static Factory<SaveApiKeyUseCase> create(
      MembersInjector<SaveApiKeyUseCase> saveApiKeyUseCaseMembersInjector,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new SaveApiKeyUseCase_Factory(saveApiKeyUseCaseMembersInjector, sharedPreferencesManagerProvider);
  }
}

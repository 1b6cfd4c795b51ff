/*
 * Dagger factory for SaveChosenSiteUseCase. get() takes a SharedPreferencesManager from its
 * provider, builds the use case, and runs the members injector on it before returning. create() is
 * a static wrapper around the constructor.
 */
package no.zentevik.android.data.interactor.common;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import no.zentevik.android.data.preferences.SharedPreferencesManager;

public final class SaveChosenSiteUseCase_Factory implements Factory<SaveChosenSiteUseCase> {
  private final MembersInjector<SaveChosenSiteUseCase> saveChosenSiteUseCaseMembersInjector;
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public SaveChosenSiteUseCase_Factory(
      MembersInjector<SaveChosenSiteUseCase> saveChosenSiteUseCaseMembersInjector,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.saveChosenSiteUseCaseMembersInjector = saveChosenSiteUseCaseMembersInjector;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public SaveChosenSiteUseCase get() {
    // Each call builds a new use case, and field injection runs on it after construction. Whether
    // the manager is shared between instances depends on its provider.
    return MembersInjectors.injectMembers(
        saveChosenSiteUseCaseMembersInjector,
        new SaveChosenSiteUseCase(sharedPreferencesManagerProvider.get()));
  }

  public static Factory<SaveChosenSiteUseCase> create(
      MembersInjector<SaveChosenSiteUseCase> saveChosenSiteUseCaseMembersInjector,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new SaveChosenSiteUseCase_Factory(saveChosenSiteUseCaseMembersInjector, sharedPreferencesManagerProvider);
  }
}

/*
 * Creates a GetFirstLoginUseCase on each get() call from the SharedPreferencesManager provider,
 * then applies the members injector to it and returns that same instance. create() just wraps the
 * injector and the provider.
 */
package no.zentevik.android.data.interactor.common;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import no.zentevik.android.data.preferences.SharedPreferencesManager;

public final class GetFirstLoginUseCase_Factory implements Factory<GetFirstLoginUseCase> {
  private final MembersInjector<GetFirstLoginUseCase> getFirstLoginUseCaseMembersInjector;
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public GetFirstLoginUseCase_Factory(
      MembersInjector<GetFirstLoginUseCase> getFirstLoginUseCaseMembersInjector,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.getFirstLoginUseCaseMembersInjector = getFirstLoginUseCaseMembersInjector;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public GetFirstLoginUseCase get() {
    // The provider is asked on every call, so the use case gets whatever instance that provider
    // hands out at that moment.
    return MembersInjectors.injectMembers(
        getFirstLoginUseCaseMembersInjector,
        new GetFirstLoginUseCase(sharedPreferencesManagerProvider.get()));
  }

  public static Factory<GetFirstLoginUseCase> create(
      MembersInjector<GetFirstLoginUseCase> getFirstLoginUseCaseMembersInjector,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    // Both arguments are stored unchanged; nothing is built until get() runs.
    return new GetFirstLoginUseCase_Factory(
        getFirstLoginUseCaseMembersInjector, sharedPreferencesManagerProvider);
  }
}

/*
 * Creates GetServersUseCase instances for Dagger. Each get() takes the server API manager,
 * shared-preferences manager and Activity from their providers, constructs the use case with them,
 * and runs the members injector on it before returning. create() wraps the constructor as a static
 * call.
 */
package no.zentevik.android.data.interactor.common;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import no.zentevik.android.data.api.servers.ApiServerManager;
import no.zentevik.android.data.preferences.SharedPreferencesManager;

public final class GetServersUseCase_Factory implements Factory<GetServersUseCase> {
  /**
   * Performs field or method injection on each instance once it has been constructed.
   */
  private final MembersInjector<GetServersUseCase> getServersUseCaseMembersInjector;

  private final Provider<ApiServerManager> apiManagerProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  /**
   * Supplies the Activity that the use case keeps as its Context for reading assets.
   */
  private final Provider<Activity> contextProvider;

  public GetServersUseCase_Factory(
      MembersInjector<GetServersUseCase> getServersUseCaseMembersInjector,
      Provider<ApiServerManager> apiManagerProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<Activity> contextProvider) {
    this.getServersUseCaseMembersInjector = getServersUseCaseMembersInjector;
    this.apiManagerProvider = apiManagerProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GetServersUseCase get() {
    // Builds a fresh use case on each call; the Activity it receives is whatever the bound
    // provider returns at that moment.
    return MembersInjectors.injectMembers(
        getServersUseCaseMembersInjector,
        new GetServersUseCase(
            apiManagerProvider.get(),
            sharedPreferencesManagerProvider.get(),
            contextProvider.get()));
  }

  /**
   * Same arguments and order as the constructor.
   */
  public static Factory<GetServersUseCase> create(
      MembersInjector<GetServersUseCase> getServersUseCaseMembersInjector,
      Provider<ApiServerManager> apiManagerProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<Activity> contextProvider) {
    return new GetServersUseCase_Factory(
        getServersUseCaseMembersInjector,
        apiManagerProvider,
        sharedPreferencesManagerProvider,
        contextProvider);
  }
}

/*
 * Supplies the chosen-server UseCase: each get() resolves an ApiEndpoint and a
 * SharedPreferencesManager and passes them to provideGetChosenServerUseCase, which builds a new
 * GetChosenServerUseCase. The result is typed only as UseCase, and the constructor and create
 * merely store references.
 */
package no.zentevik.android.dependencyinjection.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.zentevik.android.data.api.main.ApiEndpoint;
import no.zentevik.android.data.interactor.UseCase;
import no.zentevik.android.data.preferences.SharedPreferencesManager;

public final class ApplicationModule_ProvideGetChosenServerUseCaseFactory
    implements Factory<UseCase> {
  private final ApplicationModule module;

  private final Provider<ApiEndpoint> apiEndpointProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public ApplicationModule_ProvideGetChosenServerUseCaseFactory(
      ApplicationModule module,
      Provider<ApiEndpoint> apiEndpointProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.module = module;
    this.apiEndpointProvider = apiEndpointProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  /**
   * The endpoint provider is queried before the preferences provider, matching the argument order.
   * A null from the module throws a NullPointerException with the message below, so get() never
   * returns null.
   */
  @Override
  public UseCase get() {
    return Preconditions.checkNotNull(
        module.provideGetChosenServerUseCase(
            apiEndpointProvider.get(),
            sharedPreferencesManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor that exposes only the Factory<UseCase> interface.
   */
  public static Factory<UseCase> create(
      ApplicationModule module,
      Provider<ApiEndpoint> apiEndpointProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new ApplicationModule_ProvideGetChosenServerUseCaseFactory(
        module,
        apiEndpointProvider,
        sharedPreferencesManagerProvider);
  }
}

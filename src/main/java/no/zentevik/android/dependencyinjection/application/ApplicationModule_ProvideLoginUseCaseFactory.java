/*
 * Adapts one module method into a Dagger Factory that builds a login use case on demand. Each
 * get() pulls a value from each of the five dependency providers, in the order the module method's
 * parameters take them, passes them to provideLoginUseCase and rejects a null result. Whether
 * those dependencies are new or shared objects depends on the providers handed in.
 */
package no.zentevik.android.dependencyinjection.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.UseCase;
import no.zentevik.android.data.interactor.common.GetChosenServerUseCase;
import no.zentevik.android.data.interactor.common.LoadStartupDataUseCase;
import no.zentevik.android.data.preferences.SharedPreferencesManager;

public final class ApplicationModule_ProvideLoginUseCaseFactory
        implements Factory<UseCase> {
    private final ApplicationModule module;
    /**
     * Providers are kept rather than resolved values, so nothing is built until get() runs.
     */
    private final Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider;
    private final Provider<LoadStartupDataUseCase> loadStartupDataUseCaseProvider;
    private final Provider<ApiManager> apiManagerProvider;
    private final Provider<DatabaseManager> databaseManagerProvider;
    private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

    /**
     * Only stores the module and providers; none of them is called during construction.
     */
    public ApplicationModule_ProvideLoginUseCaseFactory(ApplicationModule module, Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider, Provider<LoadStartupDataUseCase> loadStartupDataUseCaseProvider, Provider<ApiManager> apiManagerProvider, Provider<DatabaseManager> databaseManagerProvider, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
        this.module = module;
        this.getChosenServerUseCaseProvider = getChosenServerUseCaseProvider;
        this.loadStartupDataUseCaseProvider = loadStartupDataUseCaseProvider;
        this.apiManagerProvider = apiManagerProvider;
        this.databaseManagerProvider = databaseManagerProvider;
        this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    }

    @Override
    public UseCase get() {
        // The five get() calls run left to right on every invocation, so each get() on this
        // factory resolves the dependencies again unless the supplied providers cache.
        UseCase provided = module.provideLoginUseCase(
                getChosenServerUseCaseProvider.get(),
                loadStartupDataUseCaseProvider.get(),
                apiManagerProvider.get(),
                databaseManagerProvider.get(),
                sharedPreferencesManagerProvider.get());
        // A null from the module becomes a NullPointerException carrying this message instead of
        // reaching the caller.
        return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point for a component; it returns a new, uncached factory on each call.
     */
    public static Factory<UseCase> create(ApplicationModule module, Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider, Provider<LoadStartupDataUseCase> loadStartupDataUseCaseProvider, Provider<ApiManager> apiManagerProvider, Provider<DatabaseManager> databaseManagerProvider, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
        return new ApplicationModule_ProvideLoginUseCaseFactory(module, getChosenServerUseCaseProvider, loadStartupDataUseCaseProvider, apiManagerProvider, databaseManagerProvider, sharedPreferencesManagerProvider);
    }
}

/*
 * Dagger Factory that asks the module for the Retrofit CallAdapter.Factory and turns a null result
 * into a NullPointerException.
 */
package no.zentevik.android.dependencyinjection.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.zentevik.android.data.interactor.common.LoginUseCase;

import retrofit2.CallAdapter;

public final class ApplicationModule_ProvideRxErrorHandlingCallAdapterFactoryFactory
        implements Factory<CallAdapter.Factory> {
    private final ApplicationModule module;
    /**
     * Kept as a Provider, not a LoginUseCase, because the module method takes the provider itself.
     */
    private final Provider<LoginUseCase> loginUseCaseProvider;

    public ApplicationModule_ProvideRxErrorHandlingCallAdapterFactoryFactory(ApplicationModule module, Provider<LoginUseCase> loginUseCaseProvider) {
        this.module = module;
        this.loginUseCaseProvider = loginUseCaseProvider;
    }

    @Override
    public CallAdapter.Factory get() {
        // The provider is handed over without calling get(), so building the adapter factory does
        // not itself build a LoginUseCase.
        CallAdapter.Factory provided = module.provideRxErrorHandlingCallAdapterFactory(
                loginUseCaseProvider);
        return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CallAdapter.Factory> create(ApplicationModule module, Provider<LoginUseCase> loginUseCaseProvider) {
        return new ApplicationModule_ProvideRxErrorHandlingCallAdapterFactoryFactory(module, loginUseCaseProvider);
    }
}

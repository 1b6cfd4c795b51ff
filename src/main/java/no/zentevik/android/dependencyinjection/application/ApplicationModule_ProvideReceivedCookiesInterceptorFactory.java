/*
 * Dagger Factory that builds a cookies interceptor by passing the shared-preferences manager to
 * the module's provideReceivedCookiesInterceptor, and throws a NullPointerException if the module
 * returns null.
 */
package no.zentevik.android.dependencyinjection.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.zentevik.android.data.api.main.CookiesInterceptor;
import no.zentevik.android.data.preferences.SharedPreferencesManager;

public final class ApplicationModule_ProvideReceivedCookiesInterceptorFactory
        implements Factory<CookiesInterceptor> {
    private final ApplicationModule module;
    /**
     * Resolved only inside get(), so the manager is fetched each time an interceptor is built.
     */
    private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

    public ApplicationModule_ProvideReceivedCookiesInterceptorFactory(ApplicationModule module, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
        this.module = module;
        this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    }

    @Override
    public CookiesInterceptor get() {
        // Nothing is cached here; DaggerApplicationComponent wraps this factory in DoubleCheck, so
        // there the module method runs once per component.
        CookiesInterceptor provided = module.provideReceivedCookiesInterceptor(
                sharedPreferencesManagerProvider.get());
        return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CookiesInterceptor> create(ApplicationModule module, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
        return new ApplicationModule_ProvideReceivedCookiesInterceptorFactory(module, sharedPreferencesManagerProvider);
    }
}

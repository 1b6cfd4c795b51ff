/*
 * Dagger Factory for the shared-preferences manager: each get() fetches a SharedPreferencesUtil
 * from its provider, gives it to provideSharedPreferencesManager and throws a NullPointerException
 * if the module returns null.
 */
package no.zentevik.android.dependencyinjection.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.zentevik.android.data.preferences.SharedPreferencesManager;
import no.zentevik.android.data.preferences.SharedPreferencesUtil;

public final class ApplicationModule_ProvideSharedPreferencesManagerFactory
        implements Factory<SharedPreferencesManager> {
    private final ApplicationModule module;
    /**
     * In DaggerApplicationComponent this is the DoubleCheck-cached util provider, so every manager
     * built here wraps the same util instance.
     */
    private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

    public ApplicationModule_ProvideSharedPreferencesManagerFactory(ApplicationModule module, Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
        this.module = module;
        this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
    }

    @Override
    public SharedPreferencesManager get() {
        // No caching happens here; the component wraps this factory in DoubleCheck, so one manager
        // is shared by the cookie interceptor, the chosen-server lookup and the use cases.
        SharedPreferencesManager provided = module.provideSharedPreferencesManager(
                sharedPreferencesUtilProvider.get());
        return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SharedPreferencesManager> create(ApplicationModule module, Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
        return new ApplicationModule_ProvideSharedPreferencesManagerFactory(module, sharedPreferencesUtilProvider);
    }
}

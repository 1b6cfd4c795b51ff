/*
 * Dagger Factory for the preferences utility: get() calls the module's sharedPreferencesUtil
 * method and throws a NullPointerException if it returns null.
 */
package no.zentevik.android.dependencyinjection.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.zentevik.android.data.preferences.SharedPreferencesUtil;

public final class ApplicationModule_SharedPreferencesUtilFactory
        implements Factory<SharedPreferencesUtil> {
    private final ApplicationModule module;

    public ApplicationModule_SharedPreferencesUtilFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public SharedPreferencesUtil get() {
        // Repeated calls would run the module method again; DaggerApplicationComponent wraps this
        // factory in DoubleCheck, so the component holds one util.
        SharedPreferencesUtil provided = module.sharedPreferencesUtil();
        return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SharedPreferencesUtil> create(ApplicationModule module) {
        return new ApplicationModule_SharedPreferencesUtilFactory(module);
    }
}

/*
 * Dagger Factory that calls the module's provideUiUtils on each get(), with no inputs, and turns a
 * null result into a NullPointerException.
 */
package no.zentevik.android.dependencyinjection.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.zentevik.android.ui.utils.UiUtils;

public final class ApplicationModule_ProvideUiUtilsFactory
        implements Factory<UiUtils> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideUiUtilsFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public UiUtils get() {
        UiUtils provided = module.provideUiUtils();
        return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Each call yields a new factory, and that factory caches nothing, so every get() runs the
     * module method again.
     */
    public static Factory<UiUtils> create(ApplicationModule module) {
        return new ApplicationModule_ProvideUiUtilsFactory(module);
    }
}

/*
 * Dagger Factory with no dependencies: each get() calls the module's provideSortUtils and throws a
 * NullPointerException if it returns null.
 */
package no.zentevik.android.dependencyinjection.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.zentevik.android.ui.utils.SortUtils;

public final class ApplicationModule_ProvideSortUtilsFactory
        implements Factory<SortUtils> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideSortUtilsFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public SortUtils get() {
        // Nothing is cached here, so repeated get() calls run the module method again unless a
        // caller wraps this factory.
        SortUtils provided = module.provideSortUtils();
        return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SortUtils> create(ApplicationModule module) {
        return new ApplicationModule_ProvideSortUtilsFactory(module);
    }
}

/*
 * Wraps the module's provideTaskUtils in a Dagger Factory: get() resolves the parsing-utils
 * dependency, builds the task utilities from it and turns a null module result into a
 * NullPointerException.
 */
package no.zentevik.android.dependencyinjection.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.zentevik.android.ui.utils.ZentevikApiObjectsParsingUtils;
import no.zentevik.android.ui.utils.TaskUtils;

/**
 * Supplies TaskUtils, built from an ZentevikApiObjectsParsingUtils.
 */
public final class ApplicationModule_ProvideTaskUtilsFactory
        implements Factory<TaskUtils> {
    private final ApplicationModule module;
    /**
     * Resolved lazily, once per get() call, so constructing the factory creates no parsing utils.
     */
    private final Provider<ZentevikApiObjectsParsingUtils> utilsProvider;

    public ApplicationModule_ProvideTaskUtilsFactory(ApplicationModule module, Provider<ZentevikApiObjectsParsingUtils> utilsProvider) {
        this.module = module;
        this.utilsProvider = utilsProvider;
    }

    @Override
    public TaskUtils get() {
        TaskUtils provided = module.provideTaskUtils(
                utilsProvider.get());
        return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Returns a new factory on each call; it caches nothing, so sharing one TaskUtils needs an
     * outer cache such as DoubleCheck.
     */
    public static Factory<TaskUtils> create(ApplicationModule module, Provider<ZentevikApiObjectsParsingUtils> utilsProvider) {
        return new ApplicationModule_ProvideTaskUtilsFactory(module, utilsProvider);
    }
}

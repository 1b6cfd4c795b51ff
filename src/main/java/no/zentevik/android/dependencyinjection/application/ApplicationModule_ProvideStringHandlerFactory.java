/*
 * Dagger Factory that builds the strings handler from an Android Context supplied by the given
 * provider, and rejects a null result from provideStringHandler with a NullPointerException.
 */
package no.zentevik.android.dependencyinjection.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import javax.inject.Provider;

import no.zentevik.android.ui.utils.StringsHandler;

public final class ApplicationModule_ProvideStringHandlerFactory
        implements Factory<StringsHandler> {
    private final ApplicationModule module;
    private final Provider<Context> contextProvider;

    public ApplicationModule_ProvideStringHandlerFactory(ApplicationModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public StringsHandler get() {
        // The Context is fetched on each get(), so every call builds a new handler from whatever
        // context the provider returns at that moment, and no instance is kept.
        StringsHandler provided = module.provideStringHandler(
                contextProvider.get());
        return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<StringsHandler> create(ApplicationModule module, Provider<Context> contextProvider) {
        return new ApplicationModule_ProvideStringHandlerFactory(module, contextProvider);
    }
}

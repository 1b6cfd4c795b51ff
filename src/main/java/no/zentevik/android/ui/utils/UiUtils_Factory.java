/*
 * Single-instance enum factory whose get returns a new UiUtils on each call.
 */
package no.zentevik.android.ui.utils;

import dagger.internal.Factory;

public enum UiUtils_Factory implements Factory<UiUtils> {
    INSTANCE;

    @Override
    public UiUtils get() {
        return new UiUtils();
    }

    public static Factory<UiUtils> create() {
        return INSTANCE;
    }
}

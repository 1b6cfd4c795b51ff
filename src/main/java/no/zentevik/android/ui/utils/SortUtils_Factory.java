/*
 * Single-instance enum factory; get returns a new SortUtils on each call and create returns the
 * shared instance.
 */
package no.zentevik.android.ui.utils;

import dagger.internal.Factory;

public enum SortUtils_Factory implements Factory<SortUtils> {
    INSTANCE;

    @Override
    public SortUtils get() {
        return new SortUtils();
    }

    public static Factory<SortUtils> create() {
        return INSTANCE;
    }
}

/*
 * Single-instance enum factory whose get builds a new ResourceUtil on every call; create returns
 * that one instance.
 */
package no.zentevik.android.ui.utils;

import dagger.internal.Factory;

public enum ResourceUtil_Factory implements Factory<ResourceUtil> {
    INSTANCE;

    @Override
    public ResourceUtil get() {
        return new ResourceUtil();
    }

    public static Factory<ResourceUtil> create() {
        return INSTANCE;
    }
}

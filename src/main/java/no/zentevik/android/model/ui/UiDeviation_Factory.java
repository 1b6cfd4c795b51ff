/*
 * Dagger factory written as a one-value enum: create returns INSTANCE, and each get call builds a
 * new UiDeviation.
 */
package no.zentevik.android.model.ui;

import dagger.internal.Factory;

public enum UiDeviation_Factory implements Factory<UiDeviation> {

    INSTANCE;

    @Override
    public UiDeviation get() {
        return new UiDeviation();
    }

    public static Factory<UiDeviation> create() {
        return INSTANCE;
    }
}

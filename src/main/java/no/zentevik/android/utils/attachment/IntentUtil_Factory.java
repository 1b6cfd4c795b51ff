/*
 * Dagger factory held as an enum singleton; get builds a fresh IntentUtil each call, so each has
 * its own AUTHORITY field.
 */
package no.zentevik.android.utils.attachment;

import dagger.internal.Factory;

public enum IntentUtil_Factory implements Factory<IntentUtil> {
    INSTANCE;

    @Override
    public IntentUtil get() {
        return new IntentUtil();
    }

    public static Factory<IntentUtil> create() {
        return INSTANCE;
    }
}

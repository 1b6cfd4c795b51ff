package no.zentevik.android.utils.attachment;

import a.a.c;

/**
 * Holds no state, so one enum constant is enough. Each get() builds a new IntentUtil.
 */
public enum IntentUtil_Factory implements c<IntentUtil> {
    INSTANCE;

    @Override
    public IntentUtil get() {
        return new IntentUtil();
    }

    public static c<IntentUtil> create() {
        return INSTANCE;
    }
}

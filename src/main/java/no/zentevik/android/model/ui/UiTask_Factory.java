/*
 * Dagger factory whose single enum INSTANCE builds a new UiTask on each get call.
 */
package no.zentevik.android.model.ui;

import dagger.internal.Factory;

public enum UiTask_Factory implements Factory<UiTask> {

    INSTANCE;

    @Override
    public UiTask get() {
        return new UiTask();
    }

    public static Factory<UiTask> create() {
        return INSTANCE;
    }
}

/*
 * Dagger factory held as an enum singleton; each get call builds a new FileUtil, with no caching.
 */
package no.zentevik.android.utils.attachment;

import dagger.internal.Factory;

public enum FileUtil_Factory implements Factory<FileUtil> {
    INSTANCE;

    @Override
    public FileUtil get() {
        return new FileUtil();
    }

    public static Factory<FileUtil> create() {
        return INSTANCE;
    }
}

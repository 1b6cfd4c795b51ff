package no.zentevik.android.utils.attachment;

import a.a.c;

/**
 * Holds no state, so one enum constant is enough. Each get() builds a new FileUtil.
 */
public enum FileUtil_Factory implements c<FileUtil> {
    INSTANCE;

    @Override
    public FileUtil get() {
        return new FileUtil();
    }

    public static c<FileUtil> create() {
        return INSTANCE;
    }
}

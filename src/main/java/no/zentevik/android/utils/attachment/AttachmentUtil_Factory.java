/*
 * Supplies AttachmentUtil instances to the injector, building each one from the FileUtil that its
 * provider returns at that moment.
 */
package no.zentevik.android.utils.attachment;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that creates {@link AttachmentUtil}.
 */
public final class AttachmentUtil_Factory implements Factory<AttachmentUtil> {
    private final Provider<FileUtil> fileUtilProvider;

    public AttachmentUtil_Factory(Provider<FileUtil> fileUtilProvider) {
        this.fileUtilProvider = fileUtilProvider;
    }

    /**
     * Returns a new AttachmentUtil on every call.
     */
    @Override
    public AttachmentUtil get() {
        // The provider is asked on every call, so whether AttachmentUtils share one FileUtil
        // depends on how that provider is scoped.
        return new AttachmentUtil(fileUtilProvider.get());
    }

    public static Factory<AttachmentUtil> create(Provider<FileUtil> fileUtilProvider) {
        return new AttachmentUtil_Factory(fileUtilProvider);
    }
}

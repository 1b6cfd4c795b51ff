package no.zentevik.android.ui.common.views.attachment;

import android.graphics.drawable.Drawable;
import android.net.Uri;

/**
 * Holds the Uri of a non-image attachment, its extension and the icon of an app that opens it.
 * Each stays null until set.
 */
public class FileAttachment implements VisitorObject {
    private Uri fileUri;
    private String extension;
    private Drawable icon;


    public Uri getFileUri() {
        return fileUri;
    }

    public void setFileUri(Uri fileUri) {
        this.fileUri = fileUri;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }
}

/*
 * Holds the content Uri of an image, and as a VisitorObject it is the type ImageAttachmentView
 * accepts.
 */
package no.zentevik.android.ui.common.views.attachment;

import android.net.Uri;

public class ImageAttachment implements VisitorObject {
    private Uri contentUri;


    public Uri getContentUri() {
        return contentUri;
    }

    public void setContentUri(Uri contentUri) {
        this.contentUri = contentUri;
    }
}

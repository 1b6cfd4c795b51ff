/*
 * IOException that can name the object it concerns; mObjectId is set only by the message-and-id
 * constructor and stays null with all others.
 */
package no.zentevik.android.utils.exceptions;

import java.io.IOException;

public class AttachmentException extends IOException {

    Long mObjectId;

    public AttachmentException() {
        super();
    }

    public AttachmentException(Throwable ex) {
        super(ex);
    }

    public AttachmentException(String msg) {
        super(msg);
    }

    public AttachmentException(String msg, Long objectId) {
        super(msg);
        mObjectId = objectId;
    }

    public Long getObjectId() {
        return mObjectId;
    }
}

/*
 * IOException subclass, so it passes through I/O call paths; it can be built bare, with a cause,
 * or with a message.
 */
package no.zentevik.android.utils.exceptions;

import java.io.IOException;

public class ApiNotLoginException extends IOException {

    public ApiNotLoginException() {

    }

    public ApiNotLoginException(Throwable ex) {
        super(ex);
    }

    public ApiNotLoginException(String msg) {
        super(msg);
    }
}

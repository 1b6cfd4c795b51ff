/*
 * Checked exception that can be built bare, with a cause, or with a message.
 */
package no.zentevik.android.utils.exceptions;

public class NotificationsException extends Exception {

    public NotificationsException() {

    }

    public NotificationsException(Throwable ex) {
        super(ex);
    }

    public NotificationsException(String msg) {
        super(msg);
    }
}

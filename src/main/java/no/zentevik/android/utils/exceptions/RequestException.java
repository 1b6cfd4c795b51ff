/*
 * Checked exception built bare, with a cause, or with a message.
 */
package no.zentevik.android.utils.exceptions;

public class RequestException extends Exception {

    public RequestException() {

    }

    public RequestException(Throwable ex) {
        super(ex);
    }

    public RequestException(String msg) {
        super(msg);
    }

}

/*
 * Checked exception built only around a cause, whose toString becomes its message.
 */
package no.zentevik.android.utils.exceptions;

public class NetworkException extends Exception {
    public NetworkException(Throwable throwable) {
        super(throwable);
    }
}

/*
 * Checked exception whose sole constructor requires both a message and a cause.
 */
package no.zentevik.android.utils.exceptions;

public class CrashlitycsException extends Exception {

    public CrashlitycsException(String message, Throwable cause) {
        super(message, cause);
    }



}

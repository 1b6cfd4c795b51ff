package no.zentevik.android.utils.exceptions;

public class NoConnectionException extends Exception {
    /**
     * @param throwable the cause of the exception
     */
    public NoConnectionException(Throwable throwable) {
        // Wrapping a null cause leaves the message null as well.
        super(throwable);
    }
}

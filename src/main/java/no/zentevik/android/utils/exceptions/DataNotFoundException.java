/*
 * Checked exception built bare or with a message; it has no cause constructor.
 */
package no.zentevik.android.utils.exceptions;

public class DataNotFoundException extends Exception {

    public DataNotFoundException() {

    }

    public DataNotFoundException(String msg) {
        super(msg);
    }
}

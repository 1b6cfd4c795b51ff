/*
 * Checked exception built bare or with a message, with no cause constructor.
 */
package no.zentevik.android.utils.exceptions;

public class ShPrefsNotFoundException extends Exception {

    public ShPrefsNotFoundException() {

    }

    public ShPrefsNotFoundException(String msg) {
        super(msg);
    }
}

/*
 * Checked exception with only a no-argument constructor, so its message and cause stay null.
 */
package no.zentevik.android.utils.exceptions;

/**
 * Exception in authentication
 */
public class LoginException extends Exception {

    public LoginException() {

    }


}

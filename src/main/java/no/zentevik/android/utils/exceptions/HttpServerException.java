/*
 * Checked exception carrying an integer code; the cause constructor leaves the code at 0 until
 * setCode changes it.
 */
package no.zentevik.android.utils.exceptions;

public class HttpServerException extends Exception {

    private int mCode;

    public HttpServerException(int code, String message) {
        super(message);
        mCode = code;
    }

    public HttpServerException(Throwable ex) {
        super(ex);
    }


    public int getCode() { return mCode; }

    public void setCode(int code) { mCode = code; }

}

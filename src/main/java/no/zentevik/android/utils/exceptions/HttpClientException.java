/*
 * Checked exception carrying an integer code; the cause constructor leaves the code at 0 until
 * setCode changes it.
 */
package no.zentevik.android.utils.exceptions;

public class HttpClientException extends Exception {

    private int mCode;

    public HttpClientException(int code, String message) {
        super(message);
        mCode = code;
    }

    public HttpClientException(Throwable ex) {
        super(ex);
    }


    public int getCode() { return mCode; }

    public void setCode(int code) { mCode = code; }

}

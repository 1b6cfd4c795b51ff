package no.zentevik.android.utils.exceptions;

import java.io.IOException;

/**
 * When the API returns an error that is not recognized
 */
public class ApiNotRecognizedException extends IOException {


    /**
     * Extends IOException, so IOException catch blocks also receive it.
     */
    public ApiNotRecognizedException(String msg) {
        super(msg);
    }


    public ApiNotRecognizedException(Throwable ex) {
        super(ex);
    }
}

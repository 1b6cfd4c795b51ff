/*
 * IOException that can carry an ApiException model instead of a message or cause.
 */
package no.zentevik.android.utils.exceptions;

import java.io.IOException;

import no.zentevik.android.model.api.ApiException;

public class ApiResponseException extends IOException {

    /**
     * Set only by the ApiException constructor; every other constructor leaves it null.
     */
    ApiException mApiException;

    public ApiResponseException() {
        super();
    }

    public ApiResponseException(String msg) {
        super(msg);
    }

    public ApiResponseException(Throwable ex) {
        super(ex);
    }

    public ApiResponseException(ApiException exception) {
        super();
        mApiException = exception;
    }

    public ApiException getApiException() {
        return mApiException;
    }

    /**
     * Both accessors return null when no ApiException was given, otherwise its message or code.
     */
    public String getApiExceptionMessage() {
        if ( mApiException == null ) {
            return null;
        }

        return mApiException.getMessage();
    }

    public String getApiExceptionCode() {
        if ( mApiException == null ) {
            return null;
        }

        return mApiException.getCode();
    }

}

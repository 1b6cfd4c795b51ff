package no.zentevik.android.model.api;

/**
 * Error body of the API, {"code": "...", "message": "..."}. Both are text and may be null.
 */
public class ApiException {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}

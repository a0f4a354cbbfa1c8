package com.dravetro.auth.x.android.dto.response;

/**
 * {@code ErrorResponse} class that has the getters and setters to return the error
 */
public class ErrorResponse {

    /**
     * Both fields stay null until set, so a response may carry neither error text nor an ID.
     */
    private String Error;
    private String ErrorID;

    public ErrorResponse() {
    }

    public String getError() {
        return Error;
    }

    public String getErrorID() {
        return ErrorID;
    }

    public void setError(String error) {
        Error = error;
    }

    public void setErrorID(String errorID) {
        ErrorID = errorID;
    }
}

/*
 * Plain data holder for an access-token reply: a message string and a flag for whether session
 * tokens are enabled, set and read only through the paired accessors; a new instance starts with a
 * null message and false.
 */
package com.dravetro.auth.x.android.dto.response;

/**
 * {@code AccessTokenResponse} class that has the getters and setters for AccessTokenResponse class
 */
public class AccessTokenResponse {

    private String Message;
    private boolean SessionTokenEnabled;

    public AccessTokenResponse() {
        super();
    }

    public String getMessage() {
        return Message;
    }

    public boolean getSessionTokenEnabled() {
        return SessionTokenEnabled;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setSessionTokenEnabled(boolean sessionTokenEnabled) {
        SessionTokenEnabled = sessionTokenEnabled;
    }
}

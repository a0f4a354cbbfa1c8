package com.dravetro.auth.x.android.dto.response;

/**
 * {@code PasswordResponse} class that has the getters and setters for PasswordResponse class
 */
public class PasswordResponse {

    /**
     * Defaults to false, so an unset response reads as not verified.
     */
    private boolean Verified;

    public PasswordResponse() {
        super();
    }

    public boolean isVerified() {
        return Verified;
    }

    public void setVerified(boolean verified) {
        Verified = verified;
    }
}

/*
 * Holds a username, a secure store string, two int authentication codes and an authenticator type
 * string. Only the implicit no-argument constructor exists, so the object is filled entirely
 * through setters.
 */
package com.lk.efutures.dto.request;

public class UserAuthRequest {
    private String username;
    private String secureStore;
    /**
     * Both int codes default to 0 until set; no allowed range is enforced here.
     */
    private int authenticationMode;
    private int authenticationType;
    /**
     * A String, unlike the two int authentication fields, so it cannot be compared with them
     * directly.
     */
    private String authenticatorType;

    public int getAuthenticationMode() {
        return authenticationMode;
    }

    public int getAuthenticationType() {
        return authenticationType;
    }

    public String getAuthenticatorType() {
        return authenticatorType;
    }

    public String getSecureStore() {
        return secureStore;
    }

    public String getUsername() {
        return username;
    }

    public void setAuthenticationMode(int authenticationMode) {
        this.authenticationMode = authenticationMode;
    }

    public void setAuthenticationType(int authenticationType) {
        this.authenticationType = authenticationType;
    }

    public void setAuthenticatorType(String authenticatorType) {
        this.authenticatorType = authenticatorType;
    }

    public void setSecureStore(String secureStore) {
        this.secureStore = secureStore;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}

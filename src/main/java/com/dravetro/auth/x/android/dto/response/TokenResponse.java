/*
 * Bundles a Token object with two strings, a secret and a cipher key, each set and read separately
 * through its own accessor; a fresh instance holds null in all three until the setters run.
 */
package com.dravetro.auth.x.android.dto.response;

import com.dravetro.auth.x.android.dto.Token;

/**
 * {@code TokenResponse} class that has the getters and setters for TokenResponse class
 */
public class TokenResponse {

    private Token Token;
    private String Secret;
    private String CipherKey;

    public TokenResponse() {
        super();
    }

    public String getSecret() {
        return Secret;
    }

    public String getCipherKey() {
        return CipherKey;
    }

    public Token getToken() {
        return Token;
    }

    public void setToken(Token token) {
        Token = token;
    }

    public void setSecret(String secret) {
        Secret = secret;
    }

    public void setCipherKey(String cipherKey) {
        CipherKey = cipherKey;
    }
}

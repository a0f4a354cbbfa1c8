/*
 * Holds a token string, a KeyPair and a private key, filled either through the two-argument
 * constructor or through the setters; the private key is reachable only through its own setter and
 * getter, since neither constructor assigns it.
 */
package com.dravetro.auth.x.android.dto.response;

import com.dravetro.auth.x.android.dto.KeyPair;

import java.security.PrivateKey;

/**
 * {@code KeyValidationResponse} class that has the getters and setters for KeyValidationResponse class
 */
public class KeyValidationResponse {

    private String Token;
    private KeyPair KeyPair;
    /**
     * Marked transient, so Java serialization and serializers that honour the modifier leave it
     * out, and after such a round trip it comes back null.
     */
    private transient PrivateKey PrivateKey;

    public KeyValidationResponse() {
        super();
    }

    public KeyValidationResponse(String token, KeyPair keyPair) {
        Token = token;
        KeyPair = keyPair;
    }

    public KeyPair getKeyPair() {
        return KeyPair;
    }

    public PrivateKey getPrivateKey() {
        return PrivateKey;
    }

    public String getToken() {
        return Token;
    }

    public void setKeyPair(KeyPair keyPair) {
        KeyPair = keyPair;
    }

    public void setPrivateKey(PrivateKey privateKey) {
        PrivateKey = privateKey;
    }

    public void setToken(String token) {
        Token = token;
    }
}

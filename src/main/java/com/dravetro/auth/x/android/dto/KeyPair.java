/*
 * Mutable pair of strings, a cipher key and a secret, with plain getters and setters and no
 * validation. Both start as null.
 */
package com.dravetro.auth.x.android.dto;

public class KeyPair {
    private String CipherKey;

    public String getCipherKey() {
        return CipherKey;
    }

    private String Secret;

    public String getSecret() {
        return Secret;
    }

    public void setCipherKey(String cipherKey) {
        CipherKey = cipherKey;
    }

    public void setSecret(String secret) {
        Secret = secret;
    }
}

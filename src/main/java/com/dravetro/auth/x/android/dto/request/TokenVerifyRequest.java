/*
 * Wraps a single token string, null until setToken is called.
 */
package com.dravetro.auth.x.android.dto.request;

public class TokenVerifyRequest {
    private String Token;

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }
}

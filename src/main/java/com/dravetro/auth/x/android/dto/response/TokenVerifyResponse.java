/*
 * Reports whether a token has expired together with its TokenDetail; the detail lives in the field
 * Info, which getTokenDetail and setTokenDetail read and write, and Expired stays false until set.
 */
package com.dravetro.auth.x.android.dto.response;

import com.dravetro.auth.x.android.dto.TokenDetail;

/**
 * {@code TokenVerifyResponse} class that has the getters and setters for TokenVerifyResponse class
 */
public class TokenVerifyResponse {

    private boolean Expired;
    private TokenDetail Info;

    public TokenVerifyResponse() {
        super();
    }

    public boolean getExpired() {
        return Expired;
    }

    public TokenDetail getTokenDetail() {
        return Info;
    }

    public void setExpired(boolean expired) {
        Expired = expired;
    }

    public void setTokenDetail(TokenDetail tokenDetail) {
        Info = tokenDetail;
    }
}

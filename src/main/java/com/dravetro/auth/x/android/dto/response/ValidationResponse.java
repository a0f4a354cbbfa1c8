/*
 * Holds an expiry Date and a temporary payload string; the getter returns the stored Date instance
 * itself and the setter keeps the caller's instance, so changing that Date later also changes the
 * value seen here.
 */
package com.dravetro.auth.x.android.dto.response;

import java.util.Date;

/**
 * {@code ValidationResponse} class that has the getters and setters for ValidationResponse class
 */
public class ValidationResponse {

    private Date ExpireDateTime;
    private String TempPayload;

    public ValidationResponse() {
        super();
    }

    public Date getExpireDateTime() {
        return ExpireDateTime;
    }

    public String getTempPayload() {
        return TempPayload;
    }

    public void setExpireDateTime(Date expireDateTime) {
        ExpireDateTime = expireDateTime;
    }

    public void setTempPayload(String tempPayload) {
        TempPayload = tempPayload;
    }
}

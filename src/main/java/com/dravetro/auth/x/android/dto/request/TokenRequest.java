/*
 * Same serial and audience fields as SessionTokenRequest, without the entity; the audience list is
 * kept by reference, not copied.
 */
package com.dravetro.auth.x.android.dto.request;

import java.util.List;

public class TokenRequest {
    private String Serial;
    private List<String> Audience;

    public List<String> getAudience() {
        return Audience;
    }

    public String getSerial() {
        return Serial;
    }

    public void setAudience(List<String> audience) {
        Audience = audience;
    }

    public void setSerial(String serial) {
        Serial = serial;
    }
}

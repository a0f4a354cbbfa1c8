/*
 * Holds entity, serial and an audience list for a session token request. The setter stores the
 * list reference and the getter returns it, so later changes the caller makes to that list show
 * through here.
 */
package com.dravetro.auth.x.android.dto.request;

import java.util.List;

public class SessionTokenRequest {
    private String Entity;
    private String Serial;
    private List<String> Audience;

    public List<String> getAudience() {
        return Audience;
    }

    public String getEntity() {
        return Entity;
    }

    public String getSerial() {
        return Serial;
    }

    public void setAudience(List<String> audience) {
        Audience = audience;
    }

    public void setEntity(String entity) {
        Entity = entity;
    }

    public void setSerial(String serial) {
        Serial = serial;
    }
}

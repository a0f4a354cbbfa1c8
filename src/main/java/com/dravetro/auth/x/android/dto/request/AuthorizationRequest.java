/*
 * Holds an authorization call's type, authenticator, user ID, key, client ID and device. Every
 * field is a plain stored reference, so the Authenticator and Device objects are shared with
 * whoever passed them in.
 */
package com.dravetro.auth.x.android.dto.request;

import com.dravetro.auth.x.android.dto.Authenticator;
import com.dravetro.auth.x.android.dto.Device;

public class AuthorizationRequest {
    private String Type;
    private Authenticator Authenticator;
    private String UserID;
    private String Key;
    private String ClientID;
    private Device Device;

    /**
     * Types are written fully qualified; in type position the simple name would also resolve to
     * the imported class, since a same-named field only hides it where an expression is expected.
     */
    public com.dravetro.auth.x.android.dto.Authenticator getAuthenticator() {
        return Authenticator;
    }

    public String getClientID() {
        return ClientID;
    }

    public com.dravetro.auth.x.android.dto.Device getDevice() {
        return Device;
    }

    public String getKey() {
        return Key;
    }

    public String getType() {
        return Type;
    }

    public String getUserID() {
        return UserID;
    }

    public void setAuthenticator(com.dravetro.auth.x.android.dto.Authenticator authenticator) {
        Authenticator = authenticator;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    public void setDevice(com.dravetro.auth.x.android.dto.Device device) {
        Device = device;
    }

    public void setKey(String key) {
        Key = key;
    }

    public void setType(String type) {
        Type = type;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }
}

/*
 * Holds the fields of an authorization call: key, authenticator, a user object string, a CSR,
 * username, user password and device. All are plain strings or stored references with no
 * validation or derivation. The two same-named fields, Authenticator and Device, are why the
 * accessors spell their types fully qualified.
 */
package com.dravetro.auth.x.android.dto.request;

import com.dravetro.auth.x.android.dto.Authenticator;
import com.dravetro.auth.x.android.dto.Device;

public class EQRAuthorizationRequest {
    private String Key;
    private Authenticator Authenticator;
    private String UserObject;
    /**
     * Stored as a string; nothing here parses or checks its format.
     */
    private String CSR;
    private String Username;
    private String UserPass;
    /**
     * Named like its type; inside this class the bare name Device in an expression refers to this
     * field.
     */
    private  Device Device;

    public com.dravetro.auth.x.android.dto.Authenticator getAuthenticator() {
        return Authenticator;
    }

    public String getCSR() {
        return CSR;
    }

    public com.dravetro.auth.x.android.dto.Device getDevice() {
        return Device;
    }

    public String getKey() {
        return Key;
    }

    public String getUserObject() {
        return UserObject;
    }

    public String getUserPass() {
        return UserPass;
    }

    public String getUsername() {
        return Username;
    }

    public void setAuthenticator(com.dravetro.auth.x.android.dto.Authenticator authenticator) {
        Authenticator = authenticator;
    }

    /**
     * The parameter shares the field name CSR, so this.CSR is needed to reach the field.
     */
    public void setCSR(String CSR) {
        this.CSR = CSR;
    }

    public void setDevice(com.dravetro.auth.x.android.dto.Device device) {
        Device = device;
    }

    public void setKey(String key) {
        Key = key;
    }

    public void setUserObject(String userObject) {
        UserObject = userObject;
    }

    public void setUserPass(String userPass) {
        UserPass = userPass;
    }

    public void setUsername(String username) {
        Username = username;
    }
}

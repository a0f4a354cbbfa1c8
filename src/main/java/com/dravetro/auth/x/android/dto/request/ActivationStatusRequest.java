/*
 * Flat holder for an activation status query: client ID, OS, serial, signature and version
 * strings. Unlike RequestBase, the signature here is a field of the DTO itself, and nothing in
 * this class computes or checks it.
 */
package com.dravetro.auth.x.android.dto.request;

public class ActivationStatusRequest {
    private String ClientID;
    private String OS;
    private String Serial;
    private String Signature;
    private String Version;

    public String getClientID() {
        return ClientID;
    }

    public String getOS() {
        return OS;
    }

    public String getSerial() {
        return Serial;
    }

    public String getSignature() {
        return Signature;
    }

    public String getVersion() {
        return Version;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    /**
     * The parameter has the field's own name, so this.OS is required; a bare OS = OS would assign
     * the parameter to itself.
     */
    public void setOS(String OS) {
        this.OS = OS;
    }

    public void setSerial(String serial) {
        Serial = serial;
    }

    public void setSignature(String signature) {
        Signature = signature;
    }

    public void setVersion(String version) {
        Version = version;
    }
}

/*
 * Holds a user id, public certificate, OS and signature as strings, set through setters or the
 * four-argument constructor, with no checks or derived values.
 */
package com.lk.efutures.dto.request;

public class KeyRequest {

    private String userID;
    private String publicCert;
    private String OS;
    /**
     * The capitalised field name stays internal; getSignature and setSignature expose it to bean
     * tools as signature.
     */
    private String Signature;

    public KeyRequest() {
    }

    public String getOS() {
        return OS;
    }

    public String getPublicCert() {
        return publicCert;
    }

    public String getSignature() {
        return Signature;
    }

    public String getUserID() {
        return userID;
    }

    public void setOS(String OS) {
        this.OS = OS;
    }

    public void setPublicCert(String publicCert) {
        this.publicCert = publicCert;
    }

    public void setSignature(String signature) {
        Signature = signature;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    /**
     * All four parameters are String, so the compiler does not catch a wrong order of userID,
     * publicCert, OS, signature.
     */
    public KeyRequest(String userID, String publicCert, String OS, String signature) {
        this.userID = userID;
        this.publicCert = publicCert;
        this.OS = OS;
        Signature = signature;
    }
}

/*
 * Holds a device id, app key, public certificate, OS and signature as plain mutable strings. They
 * are set through setters after the no-argument constructor, or all at once through the
 * five-argument constructor; nothing is checked or derived here.
 */
package com.lk.efutures.dto.request;

public class DeviceEnrollmentRequest {
    private String deviceID;
    private String appKey;
    private String publicCert;
    /**
     * The capitalised names OS and Signature sit behind getOS and getSignature, so bean
     * introspection reports the properties as OS and signature.
     */
    private String OS;
    private String Signature;

    public DeviceEnrollmentRequest() {
    }

    public String getAppKey() {
        return appKey;
    }

    public String getDeviceID() {
        return deviceID;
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

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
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

    /**
     * Arguments are deviceID, appKey, publicCert, OS, signature in that order; all five are
     * String, so swapping two of them still compiles.
     */
    public DeviceEnrollmentRequest(String deviceID, String appKey, String publicCert, String OS, String signature) {
        this.deviceID = deviceID;
        this.appKey = appKey;
        this.publicCert = publicCert;
        this.OS = OS;
        Signature = signature;
    }
}

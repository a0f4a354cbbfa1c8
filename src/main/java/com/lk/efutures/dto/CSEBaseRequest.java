/*
 * Generic request envelope pairing a payload of any type T with a certificate string and,
 * optionally, an access token and device string. The two-argument constructor leaves token and
 * device null until their setters are called.
 */
package com.lk.efutures.dto;

public class CSEBaseRequest<T>
{
    private String accessToken;
    private String certString;
    private T Data;
    private String device;

    public CSEBaseRequest(T Data, String certString){
        this.Data=Data;
        this.certString=certString;
    }
    /**
     * Fills every field at once, for requests that carry both a token and a device string.
     */
    public CSEBaseRequest(T Data, String certString,String accessToken,String device){
        this.Data=Data;
        this.certString=certString;
        this.accessToken=accessToken;
        this.device=device;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getCertString() {
        return certString;
    }

    public T getData() {
        return Data;
    }

    public String getDevice() {
        return device;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setCertString(String certString) {
        this.certString = certString;
    }

    public void setData(T data) {
        Data = data;
    }

    public void setDevice(String device) {
        this.device = device;
    }
}

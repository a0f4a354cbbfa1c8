/*
 * Same key, pairing key and device as AQRValidationRequest, without the extra string and user ID.
 */
package com.dravetro.auth.x.android.dto.request;

import com.dravetro.auth.x.android.dto.Device;

public class EQRValidationRequest {
    private String Key;
    private String PairingKey;
    /**
     * Shares its type's name; a bare Device in an expression here means this field.
     */
    private Device Device;

    public Device getDevice() {
        return Device;
    }

    public String getKey() {
        return Key;
    }

    public String getPairingKey() {
        return PairingKey;
    }

    public void setDevice(Device device) {
        Device = device;
    }

    public void setKey(String key) {
        Key = key;
    }

    public void setPairingKey(String pairingKey) {
        PairingKey = pairingKey;
    }
}

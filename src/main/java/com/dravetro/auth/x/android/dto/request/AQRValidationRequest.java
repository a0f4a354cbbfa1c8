/*
 * Plain data holder for a validation call: key, pairing key, device, an extra string and a user
 * ID. Each is null until its setter is called, and nothing is checked or derived.
 */
package com.dravetro.auth.x.android.dto.request;

import com.dravetro.auth.x.android.dto.Device;

public class AQRValidationRequest {
    private String Key;
    private String PairingKey;
    /**
     * The field shares its name with its type, so in expressions inside this class the simple name
     * Device means the field, not the class.
     */
    private Device Device;
    private String Extra;
    private String UserID;

    public Device getDevice() {
        return Device;
    }

    public String getExtra() {
        return Extra;
    }

    public String getKey() {
        return Key;
    }

    public String getPairingKey() {
        return PairingKey;
    }

    public String getUserID() {
        return UserID;
    }

    public void setDevice(Device device) {
        Device = device;
    }

    public void setExtra(String extra) {
        Extra = extra;
    }

    public void setKey(String key) {
        Key = key;
    }

    public void setPairingKey(String pairingKey) {
        PairingKey = pairingKey;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }
}

/*
 * Holds client ID, serial and device for an activation token request, all null until set.
 */
package com.dravetro.auth.x.android.dto.request;

import com.dravetro.auth.x.android.dto.Device;

public class ActivationTokenRequest {
    private String ClientID;
    private String Serial;
    /**
     * Named like its type; in expressions the simple name Device resolves to this field.
     */
    private Device Device;

    public String getClientID() {
        return ClientID;
    }

    public Device getDevice() {
        return Device;
    }

    public String getSerial() {
        return Serial;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    public void setDevice(Device device) {
        Device = device;
    }

    public void setSerial(String serial) {
        Serial = serial;
    }
}

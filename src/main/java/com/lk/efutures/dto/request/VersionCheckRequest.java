/*
 * Gathers a username, an int version, a CSEDevice, and MAC, language, date-time and OS strings for
 * a version check. Only the implicit no-argument constructor exists, so every field is set through
 * setters and any left unset stays null, or 0 for the version.
 */
package com.lk.efutures.dto.request;

import com.lk.efutures.dto.CSEDevice;

public class VersionCheckRequest {
    private String Username;
    /**
     * A primitive int, so it reads 0 when setVersion was never called.
     */
    private int Version;
    private CSEDevice Device;
    /**
     * getMAC and setMAC keep the all-caps name, so bean tools report this property as MAC.
     */
    private String MAC;
    private String language;
    /**
     * The date-time is kept as plain text; no format is parsed or checked here.
     */
    private String DateTime;
    private String OS;

    public String getDateTime() {
        return DateTime;
    }

    public CSEDevice getDevice() {
        return Device;
    }

    public String getLanguage() {
        return language;
    }

    public String getMAC() {
        return MAC;
    }

    public String getOS() {
        return OS;
    }

    public String getUsername() {
        return Username;
    }

    public int getVersion() {
        return Version;
    }

    public void setDateTime(String dateTime) {
        DateTime = dateTime;
    }

    public void setDevice(CSEDevice device) {
        Device = device;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMAC(String MAC) {
        this.MAC = MAC;
    }

    public void setOS(String OS) {
        this.OS = OS;
    }

    public void setUsername(String username) {
        Username = username;
    }

    public void setVersion(int version) {
        Version = version;
    }
}

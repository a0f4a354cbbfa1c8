/*
 * Mutable holder of seven device strings: MAC, model, OS, version, notifier, channel ID and
 * location.
 */
package com.lk.efutures.dto;

public class CSEDevice {
    private String MAC;
    private String Model;
    private String OS;
    private String Version;
    private String Notifier;
    private String ChannelID;
    private String Location;

    /**
     * The only constructor sets nothing. Callers build an empty instance and fill it field by
     * field, and any getter returns null for a field that was never set.
     */
    public CSEDevice() {
    }

    public String getChannelID() {
        return ChannelID;
    }

    public String getLocation() {
        return Location;
    }

    public String getMAC() {
        return MAC;
    }

    public String getModel() {
        return Model;
    }

    public String getNotifier() {
        return Notifier;
    }

    public String getOS() {
        return OS;
    }

    public String getVersion() {
        return Version;
    }

    public void setChannelID(String channelID) {
        ChannelID = channelID;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public void setMAC(String MAC) {
        this.MAC = MAC;
    }

    public void setModel(String model) {
        Model = model;
    }

    public void setNotifier(String notifier) {
        Notifier = notifier;
    }

    public void setOS(String OS) {
        this.OS = OS;
    }

    public void setVersion(String version) {
        Version = version;
    }
}

/*
 * Plain mutable record of device attributes: channel, location, MAC, model, notifier, OS and
 * version. Each is a string with a getter and a setter and no checks. There is no declared
 * constructor, so a new instance has every field null until the setters run.
 */
package com.dravetro.auth.x.android.dto;

public class Device {
    private String ChannelID;

    public String getChannelID() {
        return ChannelID;
    }

    private String Location;

    public String getLocation() {
        return Location;
    }

    private String MAC;

    public String getMAC() {
        return MAC;
    }

    private String Model;

    public String getModel() {
        return Model;
    }

    private String Notifier;

    public String getNotifier() {
        return Notifier;
    }

    private String OS;

    public String getOS() {
        return OS;
    }

    private String Version;

    public String getVersion() {
        return Version;
    }

    public void setChannelID(String channelID) {
        ChannelID = channelID;
    }

    public void setLocation(String location) {
        Location = location;
    }

    /**
     * The parameter has the same name as the field, so the assignment needs this. to reach the
     * field.
     */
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

/*
 * Carries a client id, a channel id and a language string between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the three strings in the same
 * order: clientID, channelID, language. The platform rebuilds an instance through CREATOR, which
 * calls that constructor.
 */
package com.dravetro.auth.x.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class ClientData implements Parcelable {
    private String channelID;

    public String getChannelID() {
        return channelID;
    }

    private String clientID;

    public String getClientID() {
        return clientID;
    }

    private String language;

    public String getLanguage() { return language; }

    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    public void setClientID(String clientID) {
        this.clientID = clientID;
    }

    public void setLanguage(String language) { this.language = language; }

    /**
     * The parameters come in the order client, channel, language. This is the reverse of the field
     * declaration order for the first two, so callers must pass the client id first.
     */
    public ClientData(String ClientID, String ChannelID, String lang){
        this.clientID = ClientID;
        this.channelID = ChannelID;
        this.language = lang;
    }

    public ClientData(String ClientID, String ChannelID){
        this.clientID = ClientID;
        this.channelID = ChannelID;
        this.language = language;
    }

    public ClientData(){}

    @Override
    public int describeContents() {return 0;}

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This order is the layout inside the Parcel. Reordering these writes, or adding a field,
        // without the same change in the Parcel constructor would put values into the wrong fields
        // on read.
        parcel.writeString(this.clientID);
        parcel.writeString(this.channelID);
        parcel.writeString(this.language);
    }

    /**
     * The reads follow the write order exactly. A null string written by writeString comes back as
     * null.
     */
    public ClientData(Parcel in){
        this.clientID = in.readString();
        this.channelID = in.readString();
        this.language = in.readString();
    }

    /**
     * The platform finds this creator through the public static final field named CREATOR, so the
     * name and modifiers must stay as they are.
     */
    public static final Creator<ClientData> CREATOR = new Creator<ClientData>() {
        @Override
        public ClientData createFromParcel(Parcel in) {
            return new ClientData(in);
        }

        @Override
        public ClientData[] newArray(int size) {
            return new ClientData[size];
        }
    };


}

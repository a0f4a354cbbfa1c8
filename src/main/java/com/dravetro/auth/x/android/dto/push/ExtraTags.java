/*
 * Carries the tag fields of a push message and lets Android pass them between components as a
 * Parcelable. writeToParcel and the Parcel constructor must list the fields in the same order,
 * because a Parcel holds values without names. The CREATOR field is how the platform rebuilds an
 * instance from a Parcel.
 */
package com.dravetro.auth.x.android.dto.push;

import android.os.Parcel;
import android.os.Parcelable;

public class ExtraTags implements Parcelable{
    private String Type;
    private String Key;
    private String Nonce;
    private String Username;
    private String ExpireDateTime;
    private boolean NotifyUser;
    private String NotifyAlert;
    private String Message;
    private String Title;

    /**
     * The accessor pair uses the name ExpiredDateTime while the backing field is ExpireDateTime,
     * so tools reading methods and tools reading fields see different names.
     */
    public String getExpiredDateTime() {
        return ExpireDateTime;
    }

    public String getKey() {
        return Key;
    }

    public String getMessage() {
        return Message;
    }

    public String getNonce() {
        return Nonce;
    }

    public String getNotifyAlert() {
        return NotifyAlert;
    }

    public String getTitle() {
        return Title;
    }

    public String getType() {
        return Type;
    }

    public String getUsername() {
        return Username;
    }

    public boolean isNotifyUser() {
        return NotifyUser;
    }

    public void setExpiredDateTime(String expiredDateTime) {
        ExpireDateTime = expiredDateTime;
    }

    public void setKey(String key) {
        Key = key;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setNonce(String nonce) {
        Nonce = nonce;
    }

    public void setNotifyAlert(String notifyAlert) {
        NotifyAlert = notifyAlert;
    }

    public void setNotifyUser(boolean notifyUser) {
        NotifyUser = notifyUser;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setType(String type) {
        Type = type;
    }

    public void setUsername(String username) {
        Username = username;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Type);
        dest.writeString(this.Key);
        dest.writeString(this.Nonce);
        dest.writeString(this.Username);
        dest.writeString(this.ExpireDateTime);
        dest.writeByte(this.NotifyUser ? (byte) 1 : (byte) 0);
        dest.writeString(this.NotifyAlert);
        dest.writeString(this.Message);
        dest.writeString(this.Title);
    }

    public ExtraTags() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; readByte() != 0 turns a stored 1
     * back into true and 0 into false.
     */
    public ExtraTags(Parcel in) {
        this.Type = in.readString();
        this.Key = in.readString();
        this.Nonce = in.readString();
        this.Username = in.readString();
        this.ExpireDateTime = in.readString();
        this.NotifyUser = in.readByte() != 0;
        this.NotifyAlert = in.readString();
        this.Message = in.readString();
        this.Title = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances; newArray only allocates, leaving
     * every slot null.
     */
    public static final Parcelable.Creator<ExtraTags> CREATOR = new Parcelable.Creator<ExtraTags>() {
        @Override
        public ExtraTags createFromParcel(Parcel source) {
            return new ExtraTags(source);
        }

        @Override
        public ExtraTags[] newArray(int size) {
            return new ExtraTags[size];
        }
    };
}

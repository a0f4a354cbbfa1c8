/*
 * Parcelable record of nine strings and an int language code, so it can be passed between Android
 * components. writeToParcel and the Parcel constructor must keep the same field order: nine
 * strings from Type to AlertID, then Language as an int. CREATOR connects the Parcel reader to
 * that constructor.
 */
package com.lk.efutures.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class Data implements Parcelable {
    private String Type;
    private String Layout;
    private String GeneratedDate;
    private String Priority;
    private String Sound;
    private String Title;
    private String Summary;
    private String Message;
    private String AlertID;
    /**
     * Primitive int, so it is never null and is written with writeInt rather than writeString.
     */
    private int Language;

    public String getAlertID() {
        return AlertID;
    }

    public String getGeneratedDate() {
        return GeneratedDate;
    }

    public int getLanguage() {
        return Language;
    }

    public String getLayout() {
        return Layout;
    }

    public String getMessage() {
        return Message;
    }

    public String getPriority() {
        return Priority;
    }

    public String getSound() {
        return Sound;
    }

    public String getSummary() {
        return Summary;
    }

    public String getTitle() {
        return Title;
    }

    public String getType() {
        return Type;
    }

    public void setAlertID(String alertID) {
        AlertID = alertID;
    }

    public void setGeneratedDate(String generatedDate) {
        GeneratedDate = generatedDate;
    }

    public void setLanguage(int language) {
        Language = language;
    }

    public void setLayout(String layout) {
        Layout = layout;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setPriority(String priority) {
        Priority = priority;
    }

    public void setSound(String sound) {
        Sound = sound;
    }

    public void setSummary(String summary) {
        Summary = summary;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setType(String type) {
        Type = type;
    }

    public Data() {
    }

    /**
     * Language is not a parameter, so objects built here carry 0 until setLanguage is called.
     */
    public Data(String Type, String Layout, String GeneratedDate, String Priority, String Sound, String Title, String Summary, String Message, String AlertID) {
        this.Type = Type;
        this.Layout = Layout;
        this.GeneratedDate = GeneratedDate;
        this.Priority = Priority;
        this.Sound = Sound;
        this.Title = Title;
        this.Summary = Summary;
        this.Message = Message;
        this.AlertID = AlertID;
    }

    // Differentiating the contents of this object from others (normally returns 0)
    public int describeContents() { return 0; }

    // Writing the data to parcel; should be performed in the same order as in
    // CREATOR below
    public void writeToParcel(Parcel out, int flags) {
        // Null strings are allowed: Parcel.writeString records null and readString restores it.
        out.writeString(Type);
        out.writeString(Layout);
        out.writeString(GeneratedDate);
        out.writeString(Priority);
        out.writeString(Sound);
        out.writeString(Title);
        out.writeString(Summary);
        out.writeString(Message);
        out.writeString(AlertID);
        // Language is written last. Moving it or any writeString changes the layout, and the
        // Parcel constructor would then read values into the wrong fields.
        out.writeInt(Language);
    }

    // Static CREATOR to support basic read from parcel
    public static final Parcelable.Creator<Data> CREATOR = new Parcelable.Creator<Data>() {
        public Data createFromParcel(Parcel in) {
            return new Data(in);
        }

        // Supplies typed arrays when the framework unparcels a Data array.
        public Data[] newArray(int size) {
            return new Data[size];
        }
    };

    // Constructor that is called by the CREATOR, receiving a Parcel object with
    // the read data
    public Data (Parcel in) {
        // Must mirror writeToParcel exactly: nine readString calls in the same order, then readInt
        // for Language. Reading one field more or fewer shifts every later value.
        this.Type = in.readString();
        this.Layout = in.readString();
        this.GeneratedDate = in.readString();
        this.Priority = in.readString();
        this.Sound = in.readString();
        this.Title = in.readString();
        this.Summary = in.readString();
        this.Message = in.readString();
        this.AlertID = in.readString();
        this.Language = in.readInt();
    }
}

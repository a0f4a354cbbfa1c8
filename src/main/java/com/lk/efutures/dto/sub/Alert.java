/*
 * Carries one alert's title, summary, message, ID, two date strings, an integer status and an
 * extra string, and lets Android pass it between components as a Parcelable. writeToParcel writes
 * the eight fields in a fixed order. The Parcel constructor, reached through CREATOR, reads them
 * back in that same order, so the two lists must always be changed together.
 */
package com.lk.efutures.dto.sub;

import android.os.Parcel;
import android.os.Parcelable;

public class Alert implements Parcelable {
    private String Title;
    private String Summary;
    private String Message;
    private String AlertID;
    private String Date;
    private String FormatedDate;
    /**
     * Kept as an int, so it is written with writeInt and read with readInt, unlike the seven
     * String fields.
     */
    private int Status;
    private String Extend;

    public Alert() {
    }

    public String getAlertID() {
        return AlertID;
    }

    public String getDate() {
        return Date;
    }

    public String getExtend() {
        return Extend;
    }

    public String getFormatedDate() {
        return FormatedDate;
    }

    public String getMessage() {
        return Message;
    }

    public int getStatus() {
        return Status;
    }

    public String getSummary() {
        return Summary;
    }

    public String getTitle() {
        return Title;
    }

    public void setAlertID(String alertID) {
        AlertID = alertID;
    }

    public void setDate(String date) {
        Date = date;
    }

    public void setExtend(String extend) {
        Extend = extend;
    }

    public void setFormatedDate(String formatedDate) {
        FormatedDate = formatedDate;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public void setSummary(String summary) {
        Summary = summary;
    }

    public void setTitle(String title) {
        Title = title;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, which is the only case this bitmask
        // reports.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here must match the reads in Alert(Parcel). A Parcel stores no field names, so
        // adding, removing or moving one write without the matching read shifts every later value
        // into the wrong field.
        dest.writeString(Title);
        dest.writeString(Summary);
        dest.writeString(Message);
        dest.writeString(AlertID);
        dest.writeString(Date);
        dest.writeString(FormatedDate);
        dest.writeInt(Status);
        dest.writeString(Extend);
    }

    /**
     * Android's Parcelable machinery looks this static field up by the name CREATOR to rebuild
     * single Alert objects and arrays of them.
     */
    public static final Creator<Alert> CREATOR = new Creator<Alert>() {
        @Override
        public Alert createFromParcel(Parcel in) {
            return new Alert(in);
        }

        @Override
        public Alert[] newArray(int size) {
            return new Alert[size];
        }
    };

    /**
     * Reads in exactly the write order of writeToParcel: seven strings around one int, the int
     * being sixth from the start.
     */
    public Alert(Parcel in) {
        Title = in.readString();
        Summary = in.readString();
        Message = in.readString();
        AlertID = in.readString();
        Date = in.readString();
        FormatedDate = in.readString();
        Status = in.readInt();
        Extend = in.readString();
    }
}

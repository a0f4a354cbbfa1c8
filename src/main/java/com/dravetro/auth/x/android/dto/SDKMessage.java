/*
 * Parcelable text bundle for a user-facing dialog: a title, a message, and labels for a positive
 * and a negative button. Only message has a setter, so the other three are fixed at construction
 * or read from a Parcel. writeToParcel and the Parcel constructor share the order title, message,
 * buttonP, buttonN.
 */
package com.dravetro.auth.x.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class SDKMessage implements Parcelable {
    private String message;

    public String getMessage() {
        return message;
    }

    private String title;

    public String getTitle() {
        return title;
    }

    private String buttonP;

    public String getButtonP() {
        return buttonP;
    }

    private String buttonN;

    public String getButtonN() {
        return buttonN;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The title comes before the message here, which matches the Parcel order rather than the
     * field declaration order. Swapping the arguments would put the title text into the message
     * field.
     */
    public SDKMessage(String Title, String Message, String ButtonP, String ButtonN){
        this.title = Title;
        this.message = Message;
        this.buttonP = ButtonP;
        this.buttonN = ButtonN;
    }

    public SDKMessage(){}

    @Override
    public int describeContents() {return 0;}

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Any reordering here must be copied into the Parcel constructor. All four values are
        // strings, so a mismatch gives no error and silently swaps the texts.
        parcel.writeString(this.title);
        parcel.writeString(this.message);
        parcel.writeString(this.buttonP);
        parcel.writeString(this.buttonN);
    }

    public SDKMessage(Parcel in){
        this.title = in.readString();
        this.message = in.readString();
        this.buttonP = in.readString();
        this.buttonN = in.readString();
    }

    public static final Creator<SDKMessage> CREATOR = new Creator<SDKMessage>() {
        @Override
        public SDKMessage createFromParcel(Parcel in) {
            return new SDKMessage(in);
        }

        @Override
        public SDKMessage[] newArray(int size) {
            return new SDKMessage[size];
        }
    };
}

/*
 * Parcelable holder of a user name, a user object string and a password string. The convenience
 * constructors fill leading subsets of these fields, and any field they leave out stays null. A
 * null field is written to the Parcel as null and comes back as null. writeToParcel and the Parcel
 * constructor use the order userName, userObject, userPass.
 */
package com.dravetro.auth.x.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class UserData implements Parcelable {

    private String userName;

    public String getUserName() {
        return userName;
    }

    private String userObject;

    public String getUserObject() {
        return userObject;
    }

    private String userPass;

    public String getUserPass() {
        return userPass;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserObject(String userObject) {
        this.userObject = userObject;
    }

    public void setUserPass(String userPass) {
        this.userPass = userPass;
    }

    /**
     * Returns the same static CREATOR that the platform uses, for callers that need it through a
     * method.
     */
    public static Parcelable.Creator<UserData> getCREATOR() {
        return CREATOR;
    }

    public UserData(String userName, String userObject, String userPass){
        this.userName = userName;
        this.userObject = userObject;
        this.userPass = userPass;
    }

    /**
     * userPass stays null.
     */
    public UserData(String userName, String userObject){
        this.userName = userName;
        this.userObject = userObject;
    }

    /**
     * Only userName is set. userObject and userPass stay null.
     */
    public UserData(String userName){
        this.userName = userName;
    }

    public UserData(){
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The Parcel constructor reads the strings in this order. All three are strings, so a
        // mismatch would swap the values without any error.
        parcel.writeString(this.userName);
        parcel.writeString(this.userObject);
        parcel.writeString(this.userPass);
    }

    public UserData(Parcel in){
        this.userName = in.readString();
        this.userObject = in.readString();
        this.userPass = in.readString();
    }

    /**
     * The platform finds this creator by the field name CREATOR. newArray only allocates the
     * array, with every slot null.
     */
    public static final Creator<UserData> CREATOR = new Creator<UserData>() {
        @Override
        public UserData createFromParcel(Parcel in) {
            return new UserData(in);
        }

        @Override
        public UserData[] newArray(int size) {
            return new UserData[size];
        }
    };
}

package com.lk.efutures.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Two-string Parcelable holding a token and a client value.
 */
public class PostData implements Parcelable {
    private String AccessToken;
    private String Client;

    public PostData(String AccessToken, String Client) {
        this.AccessToken = AccessToken;
        this.Client = Client;
    }
    public String getAccessToken() {
        return AccessToken;
    }

    public String getClient() {
        return Client;
    }

    public void setAccessToken(String accessToken) {
        AccessToken = accessToken;
    }


    public void setClient(String client) {
        Client = client;
    }

    // Differentiating the contents of this object from others (normally returns 0)
    public int describeContents() { return 0; }

    // Writing the data to parcel; should be performed in the same order as in
    // CREATOR below
    public void writeToParcel(Parcel out, int flags) {
        // The write order must match PostData(Parcel). Reversing it would read the token into
        // Client and the client into AccessToken without any error.
        out.writeString(AccessToken);
        out.writeString(Client);
    }

    // Static CREATOR to support basic read from parcel
    public static final Parcelable.Creator<PostData> CREATOR = new Parcelable.Creator<PostData>() {
        public PostData createFromParcel(Parcel in) {
            return new PostData(in);
        }

        public PostData[] newArray(int size) {
            return new PostData[size];
        }
    };

    // Constructor that is called by the CREATOR, receiving a Parcel object with
    // the read data
    public PostData(Parcel in) {
        // Reads run in the same order as writeToParcel.
        this.AccessToken = in.readString();
        this.Client = in.readString();
    }
}

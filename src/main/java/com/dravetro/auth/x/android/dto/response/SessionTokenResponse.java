/*
 * Carries a session-token reply (scope, access token, lifetime, token type, refresh token) and can
 * travel between Android components as a Parcelable. writeToParcel flattens the five fields in a
 * fixed order, and CREATOR rebuilds an instance through the Parcel constructor, which reads them
 * back in that same order, so the two sides must always change together.
 */
package com.dravetro.auth.x.android.dto.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * {@code SessionTokenResponse} class that has the getters and setters for SessionTokenResponse class
 */
public class SessionTokenResponse implements Parcelable {

    private String Scope;
    private String AccessToken;
    private int ExpiresIn;
    private String TokenType;
    private String RefreshToken;

    public SessionTokenResponse() {
        super();
    }

    public String getAccessToken() {
        return AccessToken;
    }

    public int getExpiresIn() {
        return ExpiresIn;
    }

    public String getRefreshToken() {
        return RefreshToken;
    }

    public String getScope() {
        return Scope;
    }

    public String getTokenType() {
        return TokenType;
    }

    public void setAccessToken(String accessToken) {
        AccessToken = accessToken;
    }

    public void setExpiresIn(int expiresIn) {
        ExpiresIn = expiresIn;
    }

    public void setRefreshToken(String refreshToken) {
        RefreshToken = refreshToken;
    }

    public void setScope(String scope) {
        Scope = scope;
    }

    public void setTokenType(String tokenType) {
        TokenType = tokenType;
    }

    @Override
    public int describeContents() {
        // Zero says the flattened form holds no file descriptors; only strings and one int are
        // written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is Scope, AccessToken, ExpiresIn, TokenType, RefreshToken; a Parcel carries
        // no field names, so swapping two writeString calls would put the access token into Scope
        // on the reading side.
        dest.writeString(Scope);
        dest.writeString(AccessToken);
        dest.writeInt(ExpiresIn);
        dest.writeString(TokenType);
        dest.writeString(RefreshToken);
    }

    /**
     * Android looks up this public static field by name to unparcel the class, so it must keep
     * that name and stay static.
     */
    public static final Creator<SessionTokenResponse> CREATOR = new Creator<SessionTokenResponse>() {
        @Override
        public SessionTokenResponse createFromParcel(Parcel in) {
            return new SessionTokenResponse(in);
        }

        @Override
        public SessionTokenResponse[] newArray(int size) {
            return new SessionTokenResponse[size];
        }
    };

    /**
     * Reads must mirror writeToParcel exactly: strings at positions one, two, four and five and
     * the int at position three; a string written as null reads back as null.
     */
    public SessionTokenResponse(Parcel in) {
        Scope = in.readString();
        AccessToken = in.readString();
        ExpiresIn = in.readInt();
        TokenType = in.readString();
        RefreshToken = in.readString();
    }
}

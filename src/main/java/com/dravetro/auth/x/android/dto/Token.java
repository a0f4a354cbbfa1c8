/*
 * Parcelable access-token record: scope, token string, an int expiry count and a token type. All
 * of them are filled through setters after the no-argument constructor, or read back from a
 * Parcel. CREATOR rebuilds an instance through the Parcel constructor, which must read the same
 * sequence that writeToParcel writes.
 */
package com.dravetro.auth.x.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class Token implements Parcelable {
    private String Scope;

    public String getScope() {
        return Scope;
    }

    private String AccessToken;

    public String getAccessToken() {
        return AccessToken;
    }

    private int ExpiresIn;

    public int getExpiresIn() {
        return ExpiresIn;
    }

    private String TokenType;

    public String getTokenType() {
        return TokenType;
    }

    public void setScope(String scope) {
        Scope = scope;
    }

    public void setAccessToken(String accessToken) {
        AccessToken = accessToken;
    }

    public void setExpiresIn(int expiresIn) {
        ExpiresIn = expiresIn;
    }

    public void setTokenType(String tokenType) {
        TokenType = tokenType;
    }

    public Token(){};

    @Override
    public int describeContents() {return 0;}

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The sequence is string, string, int, string. The Parcel constructor reads the same
        // sequence. Moving the int would make the reads take the wrong types and corrupt the
        // fields after it.
        parcel.writeString(this.Scope);
        parcel.writeString(this.AccessToken);
        parcel.writeInt(this.ExpiresIn);
        parcel.writeString(this.TokenType);
    }

    /**
     * ExpiresIn is read third, between the two string pairs, to match the write order.
     */
    public Token(Parcel in){
        this.Scope = in.readString();
        this.AccessToken = in.readString();
        this.ExpiresIn = in.readInt();
        this.TokenType = in.readString();
    }

    public static final Creator<Token> CREATOR = new Creator<Token>() {
        @Override
        public Token createFromParcel(Parcel in) {
            return new Token(in);
        }

        @Override
        public Token[] newArray(int size) {
            return new Token[size];
        }
    };
}

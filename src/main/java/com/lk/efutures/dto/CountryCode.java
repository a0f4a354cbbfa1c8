/*
 * Holds a country's name, dial code and code, and is Parcelable so it can travel in an Intent
 * extra between screens.
 */
package com.lk.efutures.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A country of the picker, read from assets/countries.json ({"name", "dial_code", "code"}), and
 * handed back to the screen that opened the picker.
 */
public class CountryCode implements Parcelable {
    private String name;
    private String dial_code;
    private String code;

    public CountryCode(String name, String dial_code, String code) {
        this.name = name;
        this.dial_code = dial_code;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getDial_code() {
        return dial_code;
    }

    public String getCode() {
        return code;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * The three strings are written in the order createFromParcel reads them back. Java evaluates
     * constructor arguments left to right, so reordering either side would swap fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(dial_code);
        dest.writeString(code);
    }

    public static final Creator<CountryCode> CREATOR = new Creator<CountryCode>() {
        @Override
        public CountryCode createFromParcel(Parcel in) {
            return new CountryCode(in.readString(), in.readString(), in.readString());
        }

        @Override
        public CountryCode[] newArray(int size) {
            return new CountryCode[size];
        }
    };
}

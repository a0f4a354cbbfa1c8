/*
 * Parcelable value for a QR entry: an int type code, a display string and an int expiry. The
 * two-argument constructor sets expiry to 15, while the no-argument constructor leaves it at 0. In
 * the Parcel the fields are stored as int type, then string, then int expiry.
 */
package com.dravetro.auth.x.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class QRData implements Parcelable {
    private String displayValue;

    public String getDisplayValue() {
        return displayValue;
    }

    private int qrExpiry;

    public int getQrExpiry() {
        return qrExpiry;
    }

    private int qrType;

    public int getQrType() {
        return qrType;
    }

    public void setDisplayValue(String displayValue) {
        this.displayValue = displayValue;
    }

    public void setQrExpiry(int qrExpiry) {
        this.qrExpiry = qrExpiry;
    }

    public void setQrType(int qrType) {
        this.qrType = qrType;
    }

    public QRData(int QRType, String DisplayValue, int QRExpiry){
        this.qrType = QRType;
        this.displayValue = DisplayValue;
        this.qrExpiry = QRExpiry;
    }

    public QRData(int QRType, String DisplayValue){
        this.qrType = QRType;
        this.displayValue = DisplayValue;
        // Every QRData built with this constructor has qrExpiry 15. This differs from the 0 left
        // by QRData().
        this.qrExpiry = 15; //default
    }

    public QRData(){}

    @Override
    public int describeContents() {return 0;}

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The ints and the string are interleaved, and the Parcel constructor reads readInt,
        // readString, readInt in the same sequence. Example: QRData(2, "abc") writes 2, "abc", 15
        // and reads back the same three values.
        parcel.writeInt(this.qrType);
        parcel.writeString(this.displayValue);
        parcel.writeInt(this.qrExpiry);
    }

    public QRData(Parcel in){
        this.qrType = in.readInt();
        this.displayValue = in.readString();
        this.qrExpiry = in.readInt();
    }

    public static final Creator<QRData> CREATOR = new Creator<QRData>() {
        @Override
        public QRData createFromParcel(Parcel in) {
            return new QRData(in);
        }

        @Override
        public QRData[] newArray(int size) {
            return new QRData[size];
        }
    };
}

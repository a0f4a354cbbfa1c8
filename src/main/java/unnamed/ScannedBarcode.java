package unnamed;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A code read by the barcode capture screen: its text as shown (displayValue) and as encoded.
 */
public class ScannedBarcode implements Parcelable {
    public String displayValue;
    public String rawValue;
    /** Where the code sits in the camera frame; empty when the reader doesn't tell. */
    public Rect boundingBox = new Rect();

    public ScannedBarcode(String rawValue, String displayValue) {
        this.rawValue = rawValue;
        this.displayValue = displayValue;
    }

    protected ScannedBarcode(Parcel in) {
        rawValue = in.readString();
        displayValue = in.readString();
    }

    public static final Creator<ScannedBarcode> CREATOR = new Creator<ScannedBarcode>() {
        @Override
        public ScannedBarcode createFromParcel(Parcel in) {
            return new ScannedBarcode(in);
        }

        @Override
        public ScannedBarcode[] newArray(int size) {
            return new ScannedBarcode[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rawValue);
        dest.writeString(displayValue);
    }
}

/*
 * Parcelable creator that reads two double fields, id 2 as latitude and id 3 as longitude, from a
 * parcel object and passes them to the cp1.g constructor. Fields it does not know are skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class LatLngCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the parcel position where this object's data ends, so the loop reads fields only
        // up to that point.
        int end = FormUtils.validateObjectHeader(parcel);
        // A field that is absent keeps the value 0.0.
        double longitude = 0.0d;
        double latitude = 0.0d;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is the header's low 16 bits; for example, header 0x00080002 gives id 2.
            char c = (char) header;
            if (c == 2) {
                // A double must occupy exactly 8 bytes; the size carried in the header is checked
                // before reading.
                FormUtils.checkFieldSize(parcel, header, 8);
                latitude = parcel.readDouble();
            } else if (c != 3) {
                // Any id other than 2 or 3 is skipped by the size in its header, so fields added
                // later do not break reading.
                FormUtils.skipUnknownField(parcel, header);
            } else {
                FormUtils.checkFieldSize(parcel, header, 8);
                longitude = parcel.readDouble();
            }
        }
        // Checks that reading stopped exactly at the object's end position.
        FormUtils.checkEnd(parcel, end);
        return new cp1.g(latitude, longitude);
    }

    @Override
    public final Object[] newArray(int size) {
        return new cp1.g[size];
    }
}

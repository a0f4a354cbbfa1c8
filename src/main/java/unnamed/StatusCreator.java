/*
 * Parcelable creator that rebuilds a ParcelableStatus.Entry from a SafeParcel-encoded parcel. It
 * reads the object header to find where the object ends, then loops over field headers, dispatches
 * on each field id and skips ids it does not know. Fields missing from the parcel keep their
 * defaults of 0, false or null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int f0 = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        String str = null;
        int i2 = 0;
        int i3 = 0;
        boolean z = false;
        int i4 = 0;
        int i5 = 0;
        int i6 = 0;
        while (parcel.dataPosition() < f0) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, which hold the field id; the
            // reader methods use the full header to find the field's size.
            switch ((char) readInt) {
                case 2:
                    i = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 3:
                    i2 = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 4:
                    i3 = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 5:
                    i4 = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 6:
                    i5 = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 7:
                    i6 = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 8:
                    z = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 9:
                    str = SafeParcelReader.createString(parcel, readInt);
                    break;
                default:
                    // Skipping unknown ids lets a parcel that carries extra fields still be read.
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Throws if the read position does not end exactly at the end given by the object header.
        SafeParcelReader.ensureAtEnd(parcel, f0);
        // Ids 2 to 7 fill the six ints in order, id 8 the boolean and id 9 the string; for
        // example, a parcel with only id 9 yields Entry(0, 0, 0, 0, 0, 0, false, str).
        return new ParcelableStatus.Entry(i, i2, i3, i4, i5, i6, z, str);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of the requested length with every element null.
        return new ParcelableStatus.Entry[i];
    }
}

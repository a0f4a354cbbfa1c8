/*
 * Rebuilds a StringPair from a SafeParcel-format parcel: field 2 becomes the first string and
 * field 3 the second, other fields are skipped, and a field that is absent stays null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PairCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new ParcelModels.StringPair[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        String str2 = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, which hold the field id; the full
            // header still goes to the reader, which uses it to find the field size.
            char c = (char) readInt;
            if (c == 2) {
                str = SafeParcelReader.createString(parcel, readInt);
            } else if (c != 3) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                str2 = SafeParcelReader.createString(parcel, readInt);
            }
        }
        // Throws if reading ran past the end position that the object header gave.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelModels.StringPair(str, str2);
    }
}

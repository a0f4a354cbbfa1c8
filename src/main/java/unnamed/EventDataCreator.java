/*
 * Rebuilds a ParcelableEventData from a parcel in the SafeParcelable layout: after the object
 * header each field is a header int followed by its value, read in any order until the object's
 * end position. Values start as zero, false or null, so fields missing from the parcel keep those
 * defaults.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a ParcelableEventData back in the field numbers its writeToParcel uses (1 to 8); unknown
 * fields are skipped and absent ones keep their defaults.
 */
public final class EventDataCreator implements Parcelable.Creator<ParcelableEventData> {

    @Override
    public final ParcelableEventData createFromParcel(Parcel parcel) {
        // Reads the object header and returns the parcel position where this object's data ends.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        long timestamp = 0L;
        long sequence = 0L;
        boolean enabled = false;
        String name = null;
        String origin = null;
        String category = null;
        Bundle params = null;
        String action = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is the header's low 16 bits, which the char cast extracts; e.g. a
            // header whose low 16 bits are 7 reads the Bundle into params.
            switch ((char) header) {
                case 1:
                    timestamp = SafeParcelReader.readLong(parcel, header);
                    break;
                case 2:
                    sequence = SafeParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    enabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    origin = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    category = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    params = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 8:
                    action = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped by their stored size, so extra fields do not break
                    // parsing.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Fails if reading did not stop exactly at the end position.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableEventData(timestamp, sequence, enabled, name, origin, category, params, action);
    }

    @Override
    public final ParcelableEventData[] newArray(int size) {
        return new ParcelableEventData[size];
    }
}

/*
 * Parcelable event record made of two longs, a flag, four strings and a Bundle, written in the
 * SafeParcel layout and read back through EventDataCreator. writeToParcel opens an object header,
 * writes the timestamp, sequence and flag directly with a fixed header int before each value,
 * writes the remaining fields as numbered entries 4 to 8, and then closes the header.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelableEventData extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableEventData>
            CREATOR = new EventDataCreator();

    public final long timestamp;

    public final long sequence;

    public final boolean enabled;

    public final String name;

    public final String origin;

    public final String category;

    public final Bundle params;

    public final String action;

    public ParcelableEventData(long timestamp, long sequence, boolean enabled, String name, String origin, String category, Bundle params, String action) {
        this.timestamp = timestamp;
        this.sequence = sequence;
        this.enabled = enabled;
        this.name = name;
        this.origin = origin;
        this.category = category;
        this.params = params;
        this.action = action;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(out);
        long timestampValue = this.timestamp;
        out.writeInt(524289);
        out.writeLong(timestampValue);
        long sequenceValue = this.sequence;
        out.writeInt(524290);
        out.writeLong(sequenceValue);
        boolean enabledValue = this.enabled;
        out.writeInt(262147);
        out.writeInt(enabledValue ? 1 : 0);
        // Field numbers and order must match what EventDataCreator reads; because the last
        // argument is false, null strings and a null Bundle are left out of the parcel.
        SafeParcelWriter.writeString(out, 4, this.name, false);
        SafeParcelWriter.writeString(out, 5, this.origin, false);
        SafeParcelWriter.writeString(out, 6, this.category, false);
        SafeParcelWriter.writeBundle(out, 7, this.params, false);
        SafeParcelWriter.writeString(out, 8, this.action, false);
        SafeParcelWriter.finishObjectHeader(out, headerStart);
    }
}

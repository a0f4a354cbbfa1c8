/*
 * Rebuilds a Barcode.ParcelDataEntry from a SafeParcel-encoded parcel. It reads up to fourteen
 * string fields keyed by field id, skips ids it does not know, and passes the strings to the
 * constructor in slot order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelCreator implements Parcelable.Creator<Barcode.ParcelDataEntry> {

	@Override
	public final Barcode.ParcelDataEntry[] newArray(int size) {
		// Entries of the new array start as null.
		return new Barcode.ParcelDataEntry[size];
	}

	@Override
	public final Barcode.ParcelDataEntry createFromParcel(Parcel source) {
		int index, start;
		// Reads the object header and returns the parcel position where this object's data ends;
		// the loop reads field headers until it reaches that position.
		start = SafeParcelReader.validateObjectHeader(source);
		String[] result = new String[14];
		while (source.dataPosition() < start) {
			index = source.readInt();
			// The field id is held in the low 16 bits of the header
			switch ((char) index) {
			// Field ids 2 to 15 fill slots 0 to 13, at id minus two; a header with id 9 stores its
			// string in result[7].
			case 2:
				result[0] = SafeParcelReader.createString(source, index);
				break;
			case 3:
				result[1] = SafeParcelReader.createString(source, index);
				break;
			case 4:
				result[2] = SafeParcelReader.createString(source, index);
				break;
			case 5:
				result[3] = SafeParcelReader.createString(source, index);
				break;
			case 6:
				result[4] = SafeParcelReader.createString(source, index);
				break;
			case 7:
				result[5] = SafeParcelReader.createString(source, index);
				break;
			case 8:
				result[6] = SafeParcelReader.createString(source, index);
				break;
			case 9:
				result[7] = SafeParcelReader.createString(source, index);
				break;
			case 10:
				result[8] = SafeParcelReader.createString(source, index);
				break;
			case 11:
				result[9] = SafeParcelReader.createString(source, index);
				break;
			case 12:
				result[10] = SafeParcelReader.createString(source, index);
				break;
			case 13:
				result[11] = SafeParcelReader.createString(source, index);
				break;
			case 14:
				result[12] = SafeParcelReader.createString(source, index);
				break;
			case 15:
				result[13] = SafeParcelReader.createString(source, index);
				break;
			// Unknown ids are skipped using the size in their header, so the next read starts at
			// the next field header.
			default:
				SafeParcelReader.skipUnknownField(source, index);
				break;
			}
		}
		// Throws if reading did not stop exactly at the end position from the header.
		SafeParcelReader.ensureAtEnd(source, start);
		// Fields absent from the parcel stay null in their slots.
		return new Barcode.ParcelDataEntry(result[0], result[1], result[2], result[3], result[4], result[5],
				result[6], result[7], result[8], result[9], result[10], result[11], result[12], result[13]);
	}
}

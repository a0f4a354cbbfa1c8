/*
 * Rebuilds a DataResponse from a Parcel written as a tagged object: each field starts with an int
 * header whose low 16 bits give the field id. Ids 2 to 9 fill the name, the byte data, four
 * byte-array arrays, an int array and one more byte-array array; any other id is skipped, so
 * unknown fields are tolerated. A field that never appears stays null in the result.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class DataParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(
            Parcel parcel) {
        // Returns the parcel position where the object ends, and the loop below reads headers
        // until the data position reaches it.
        int end = ParcelIo.validateObjectHeader(parcel);
        String name = null;
        byte[] data = null;
        byte[][] firstArrays = null;
        byte[][] secondArrays = null;
        byte[][] thirdArrays = null;
        byte[][] fourthArrays = null;
        int[] ids = null;
        byte[][] extraArrays = null;
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps only the low 16 bits, so a header of 0x00100003 selects id 3,
            // the byte data.
            switch((char)header) {
                case 2:
                    name = ParcelIo.readString(parcel, header);
                    break;
                case 3:
                    data = ParcelIo.readByteArray(parcel, header);
                    break;
                case 4:
                    firstArrays = ParcelIo.readByteArrayArray(parcel, header);
                    break;
                case 5:
                    secondArrays = ParcelIo.readByteArrayArray(parcel, header);
                    break;
                case 6:
                    thirdArrays = ParcelIo.readByteArrayArray(parcel, header);
                    break;
                case 7:
                    fourthArrays = ParcelIo.readByteArrayArray(parcel, header);
                    break;
                case 8:
                    ids = ParcelIo.readIntArray(parcel, header);
                    break;
                case 9:
                    extraArrays = ParcelIo.readByteArrayArray(parcel, header);
                    break;
                default:
                    ParcelIo.skipField(parcel, header);
            }
        }
        ParcelIo.ensureAtEnd(parcel, end);
        return new DataResponse(name, data, firstArrays, secondArrays, thirdArrays, fourthArrays, ids, extraArrays);
    }

    @Override
    public final Object[] newArray(
            int i) {
        // Typed as DataResponse so that arrays made through this creator can hold the objects
        // createFromParcel returns.
        return new DataResponse[i];
    }
}

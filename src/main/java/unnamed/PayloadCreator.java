/*
 * Parcelable creator that rebuilds a PayloadContainer.Data from a safe-parcel holding an int field
 * and a string-array field, skipping any other field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PayloadCreator extends Object implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // Returns the position where this object's data ends; the loop reads fields until it reaches
      // that position.
      int end = SafeParcelReader.validateObjectHeader(parcel);
      int value = 0;
      String[] strings = null;
      while (parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // The field ID is the header's low 16 bits; a field that never appears leaves 0 or null.
         switch (((char) header)) {
            case 2: {
               value = SafeParcelReader.readInt(parcel, header);
               break;
            }
            case 3: {
               strings = SafeParcelReader.createStringArray(parcel, header);
               break;
            }
            default: {
               SafeParcelReader.skipUnknownField(parcel, header);
               break;
            }
         }
      }

      // Fails if the reads did not stop exactly at the end position.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return  new PayloadContainer.Data(value, strings);
   }

   @Override
   public final Object[] newArray(int size) {
      return  new PayloadContainer.Data[size];
   }
}

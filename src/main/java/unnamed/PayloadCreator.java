package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PayloadCreator extends Object implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = FormUtils.readHeader(parcel);
      int value = 0;
      String[] strings = null;
      while (parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // The low 16 bits of each header are the field id. Unknown ids are skipped, so added
         // fields don't break reading.
         switch (((char) header)) {
            case 2: {
               value = FormUtils.readIntField(parcel, header);
               break;
            }
            case 3: {
               strings = FormUtils.readStringArray(parcel, header);
               break;
            }
            default: {
               FormUtils.skipUnknownField(parcel, header);
               break;
            }
         }
      }

      FormUtils.finishHeader(parcel, end);
      // Absent fields keep their defaults of 0 and null.
      return  new PayloadContainer.Data(value, strings);
   }

   @Override
   public final Object[] newArray(int size) {
      return  new PayloadContainer.Data[size];
   }
}

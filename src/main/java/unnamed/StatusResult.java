/*
 * Parcelable holder of a version, a result code and an optional Intent, which exposes a Status
 * derived from the result code.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class StatusResult extends ParcelableBase implements ResultHolder {
   public static final Parcelable.Creator<StatusResult> CREATOR = new StatusResultCreator();
   public final int version;
   public int resultCode = 0;
   public Intent data = null;

   public StatusResult() {
      // The default constructor sets version 2, result code 0 and no Intent.
      this.version = 2;
   }

   public StatusResult(int version, int resultCode, Intent data) {
      this.version = version;
      this.resultCode = resultCode;
      this.data = data;
   }

   @Override
   public final Status getStatus() {
      int resultCode = this.resultCode;
      Status status;
      // Only a code of 0 maps to Status.n; every other code, negative ones included, maps to
      // Status.p.
      if (resultCode == 0) {
         status = Status.n;
      } else {
         status = Status.p;
      }

      return status;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = FormUtils.beginObjectHeader(parcel, 20293);
      int version = this.version;
      // Field header: (4-byte size << 16) | field id.
      parcel.writeInt(262145);
      parcel.writeInt(version);
      int resultCode = this.resultCode;
      // 262146 is (4 << 16) | 2, the header for field 2, the result code.
      parcel.writeInt(262146);
      parcel.writeInt(resultCode);
      // The Intent is written as field 3 before the object header is finished.
      FormUtils.writeParcelable(parcel, 3, this.data, flags, false);
      FormUtils.finishObjectHeader(parcel, header);
   }
}

/*
 * Binder stub under the IBundleReceiver interface descriptor that handles only transaction code 1:
 * it reads a Bundle from the incoming parcel, passes it to receiveBundle and writes a no-exception
 * reply.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BundleReceiverStub extends RemoteBinderStub implements BundleReceiver {
   public BundleReceiverStub() {
      super("com.google.android.gms.measurement.api.internal.IBundleReceiver");
   }

   @Override
   public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // Any other code returns false, so the transaction is reported as not handled.
      if (code != 1) {
         return false;
      } else {
         Bundle bundle = ParcelHelper.readParcelable(data, Bundle.CREATOR);
         ParcelHelper.finishReading(data);
         ((BundleReceiverImpl)this).receiveBundle(bundle);
         reply.writeNoException();
         return true;
      }
   }
}

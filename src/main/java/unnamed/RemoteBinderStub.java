/*
 * Binder base that registers itself under a given interface descriptor and routes incoming
 * transactions to dispatchTransaction.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteBinderStub extends Binder implements IInterface {
   public RemoteBinderStub(String string) {
      super();
      // Registers this object as the local interface for the descriptor, so in-process
      // queryLocalInterface calls get it directly.
      attachInterface(this, string);
   }

   public boolean dispatchTransaction(int transCode, Parcel data, Parcel reply, int flags) throws RemoteException {
      throw null;
   }

   @Override
   public IBinder asBinder() {
      return this;
   }

   @Override
   public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // codes above the user range are offered to the framework first
      if (code > 16777215) {
         if (super.onTransact(code, data, reply, flags)) {
            return  true;
         }
      }
      else {
         // Throws SecurityException if the caller's parcel was written for a different interface
         // descriptor.
         data.enforceInterface(getInterfaceDescriptor());
      }

      // High codes the framework did not handle also arrive here, without the descriptor check.
      return  dispatchTransaction(code, data, reply, flags);
   }
}

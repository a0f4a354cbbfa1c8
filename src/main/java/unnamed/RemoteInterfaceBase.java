/*
 * Binder base that registers itself as the local interface for its descriptor and sends incoming
 * transactions to dispatchTransaction, which subclasses override.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteInterfaceBase extends Binder implements IInterface {
  public RemoteInterfaceBase(String descriptor) {
    this.attachInterface(this, descriptor);
  }

  public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    // Codes above 0xFFFFFF, past the user call range, are offered to Binder's own handling first;
    // lower codes must carry this interface's token.
    if (code > 16777215) {
      if (super.onTransact(code, data, reply, flags)) {
        return true;
      }
    } else {
      data.enforceInterface(getInterfaceDescriptor());
    }

    return dispatchTransaction(code, data, reply, flags);
  }

  public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    // Returning false marks the code as not handled.
    return false;
  }

  public final IBinder asBinder() {
    return this;
  }
}

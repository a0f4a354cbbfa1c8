/*
 * Binder proxy for the install-referrer service. getInstallReferrer writes the request bundle into
 * a parcel and sends it through RemoteProxy.transact under the interface name given to the
 * superclass. It then reads the reply back as a Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class InstallReferrerServiceProxy extends RemoteProxy implements InstallReferrerService {
   public InstallReferrerServiceProxy(IBinder binder) {
      super(binder, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
   }

   @Override
   public final Bundle getInstallReferrer(Bundle request) throws RemoteException {
      Parcel data = this.obtainParcel();
      ParcelHelper.writeParcelable(data, request);
      Parcel reply = this.transact(1, data);
      Bundle result = ParcelHelper.readParcelable(reply, Bundle.CREATOR);
      // The reply is recycled only after the Bundle has been read from it, because a recycled
      // parcel must not be read.
      reply.recycle();
      return result;
   }
}

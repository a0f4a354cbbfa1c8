/*
 * Client-side binder proxy. Each method packs its arguments into a Parcel, sends it under a fixed
 * transaction code through transact, and then reads or discards the reply.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class EventHandlerProxy extends RemoteProxy implements EventHandler {

    public EventHandlerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
    }

    @Override
    public final int getVersion() throws RemoteException {
        Parcel request = obtainParcel();
        // The request carries no arguments; the reply's first int is the version, and the reply is
        // recycled after reading.
        Parcel response = transact(2, request);
        int result = response.readInt();
        response.recycle();
        return result;
    }

    @Override
    public final void onEvent(String command, String id, Bundle extras, long sessionId) throws RemoteException {
        // Written in the order command, id, extras, sessionId, which the receiving side must read
        // back in the same order; nothing is read from the reply.
        Parcel request = obtainParcel();
        request.writeString(command);
        request.writeString(id);
        ParcelHelper.writeParcelable(request, extras);
        request.writeLong(sessionId);
        transact(1, request).recycle();
    }
}

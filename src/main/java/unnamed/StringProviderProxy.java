package unnamed;

import android.os.IBinder;

public final class StringProviderProxy extends RemoteProxy implements StringProvider {

    /**
     * Create a new remote object proxy.
     *
     * @param remote the remote object to proxy
     */
    public StringProviderProxy(IBinder remote) {
        super(remote, "com.google.android.gms.measurement.api.internal.IStringProvider");
    }
}

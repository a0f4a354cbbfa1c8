/*
 * Remote call that asks the host's AdService for the maximum user properties of one app id and
 * passes the BundleFuture along to receive the reply; if the call fails, onFailure delivers null
 * to that same future.
 */
package unnamed;

import android.os.RemoteException;

import java.util.Objects;

public final class GetMaxUserPropertiesCall extends BaseRemoteCall {
    public final String appId;
    public final BundleFuture callback;
    public final AdHost service;

    public GetMaxUserPropertiesCall(AdHost adHost, String str, BundleFuture bundleFuture) {
        super(adHost, true);
        this.service = adHost;
        this.appId = str;
        this.callback = bundleFuture;
    }

    @Override
    public final void execute() throws RemoteException {
        AdService adService = this.service.service;
        // Throws NullPointerException with the message "null reference" when the host holds no
        // service.
        Objects.requireNonNull(adService, "null reference");
        adService.getMaxUserProperties(this.appId, this.callback);
    }

    @Override
    public final void onFailure() {
        this.callback.deliver(null);
    }
}

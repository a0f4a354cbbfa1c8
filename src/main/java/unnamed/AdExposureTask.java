/*
 * Remote call that reports the end of an ad unit's exposure. It sends the ad unit id stored at
 * construction together with the timestamp from its base call.
 */
package unnamed;

import android.os.RemoteException;

import java.util.Objects;

public final class AdExposureTask extends BaseRemoteCall {
    public final AdHost service;
    public final String adUnitId;

    public AdExposureTask(AdHost adHost, String str) {
        super(adHost, true);
        this.service = adHost;
        this.adUnitId = str;
    }

    @Override
    public final void execute() throws RemoteException {
        // Throws NullPointerException with the message "null reference" when the host's service
        // field is null.
        Objects.requireNonNull(this.service.service, "null reference").endAdUnitExposure(this.adUnitId, this.timestamp);
    }
}

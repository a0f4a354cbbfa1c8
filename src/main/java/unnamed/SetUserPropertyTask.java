/*
 * Remote call that forwards a conditional user property bundle and the base call's timestamp to
 * the service. The service is read when execute runs, and a null service throws
 * NullPointerException with "null reference".
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.Objects;

public final class SetUserPropertyTask extends BaseRemoteCall {
    public final AdHost client;
    public final Bundle properties;

    public SetUserPropertyTask(AdHost serviceClient, Bundle bundle) {
        super(serviceClient, true);
        this.client = serviceClient;
        this.properties = bundle;
    }

    @Override
    public final void execute() throws RemoteException {
        AdService adService = this.client.service;
        Objects.requireNonNull(adService, "null reference");
        adService.setConditionalUserProperty(this.properties, this.timestamp);
    }
}

/*
 * Runnable that sends a bundle of default event parameters, together with its EventConfig, to the
 * host's EventService. When no service is connected, it logs an error instead of sending.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.Objects;

public final class DefaultParamsSender implements Runnable {
    public final AppMeasurementHost owner;
    public final EventConfig info;
    public final Bundle bundle;

    public DefaultParamsSender(AppMeasurementHost owner, EventConfig info, Bundle bundle) {
        this.owner = owner;
        this.info = info;
        this.bundle = bundle;
    }

    @Override
    public final void run() {
        AppMeasurementHost owner = this.owner;
        EventService service = owner.service;
        if (service == null) {
            owner.app.logger().error.log("Failed to send default event parameters to service");
            return;
        }

        try {
            // A null info throws NullPointerException, which is not caught here; only a
            // RemoteException from the call is logged.
            Objects.requireNonNull(this.info, "null reference");
            service.sendDefaultEventParameters(this.bundle, this.info);
        } catch (RemoteException e) {
            this.owner.app.logger().error.logWithValue("Failed to send default event parameters to service", e);
        }
    }
}

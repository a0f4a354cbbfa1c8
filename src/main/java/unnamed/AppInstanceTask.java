/*
 * Runnable holding a receiver, two strings and a flag. On run it looks up the
 * AppMeasurementService through the dynamite service. It then hands those values, together with
 * the event config from getEventConfig(false), to an EventDispatchTask on the service's worker.
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class AppInstanceTask implements Runnable {
    public final AppMeasurementDynamiteService dynamiteService;
    public final boolean flag;
    public final String first;
    public final String second;
    public final BundleReceiver receiver;

    @Override
    public final void run() {
        AppMeasurementService service = this.dynamiteService.a.getMeasurementService();
        BundleReceiver receiver = this.receiver;
        String first = this.first;
        String second = this.second;
        boolean flag = this.flag;
        // Both checks run on the calling thread before anything is queued, and the worker task is
        // created only after they return.
        service.requireInitialized();
        service.requireConnected();
        service.runOnWorker(new EventDispatchTask(service, first, second, service.getEventConfig(false), flag, receiver));
    }

    public AppInstanceTask(AppMeasurementDynamiteService appMeasurementDynamiteService, BundleReceiver receiver, String first, String second, boolean flag) {
        this.dynamiteService = appMeasurementDynamiteService;
        this.receiver = receiver;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }
}

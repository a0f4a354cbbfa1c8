/*
 * Runnable that first requires the AppMeasurementService, reached through the dynamite service, to
 * be initialized and connected, and then checks service availability. If the service is available,
 * it queues a BundleUploadTask with the event, label and receiver on the worker. Otherwise it logs
 * a warning and answers the receiver at once.
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class MeasurementBundleTask implements Runnable {
    public final AppMeasurementDynamiteService dynamiteService;
    public final MeasurementEvent event;
    public final String eventLabel;
    public final BundleReceiver receiver;

    @Override
    public final void run() {
        AppMeasurementService service = this.dynamiteService.a.getMeasurementService();
        BundleReceiver receiver = this.receiver;
        MeasurementEvent bundle = this.event;
        String eventLabel = this.eventLabel;
        service.requireInitialized();
        service.requireConnected();
        ServiceWrapper serviceWrapper = service.appMeasurement.getServiceWrapper();
        // Any status other than 0 from the availability check against 12451000 takes the fallback
        // path.
        if (ServiceAvailability.instance.getStatus(serviceWrapper.services.context, 12451000) != 0) {
            service.appMeasurement.getLogger().warning.log("Not bundling data. Service unavailable or out of date");
            // The receiver gets an empty byte array, so it still receives a reply when nothing is
            // bundled.
            service.appMeasurement.getServiceWrapper().deliver(receiver, new byte[0]);
            return;
        }
        service.runOnWorker(new BundleUploadTask(service, bundle, eventLabel, receiver));
    }

    public MeasurementBundleTask(AppMeasurementDynamiteService appMeasurementDynamiteService, BundleReceiver receiver, MeasurementEvent event, String eventLabel) {
        this.dynamiteService = appMeasurementDynamiteService;
        this.receiver = receiver;
        this.event = event;
        this.eventLabel = eventLabel;
    }
}

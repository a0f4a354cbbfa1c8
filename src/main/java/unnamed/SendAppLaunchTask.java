/*
 * Sends an app launch event to the measurement service and then flushes pending data; with no
 * service connected, the data is logged and dropped.
 */
package unnamed;

import android.os.RemoteException;

import java.util.Objects;

public final class SendAppLaunchTask implements Runnable {
  public final AppMeasurementHost owner;
  public final EventConfig request;

  public SendAppLaunchTask(AppMeasurementHost owner, EventConfig request) {
    super();
    this.owner = owner;
    this.request = request;
  }

  @Override
  public final void run() {
    AppMeasurementHost host = this.owner;
    EventService eventService = host.service;
    if (eventService == null) {
      host.app.getLogger().error.log("Discarding data. Failed to send app launch");
      return;
    }
    // A RemoteException from any step is logged and skips the steps after it.
    try {
      Objects.requireNonNull(this.request, "null reference");
      eventService.sendAppLaunch(this.request);
      owner.app.getMeasurementHelper().flush();
      owner.handleAppLaunch(eventService, null, this.request);
      owner.flushAll();

    } catch (RemoteException e) {
      owner.app.getLogger().error.logWithValue("Failed to send app launch to the service", e);
    }
  }

}

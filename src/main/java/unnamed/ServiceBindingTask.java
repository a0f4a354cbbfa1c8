/*
 * Runnable that pairs a connection handler with a ComponentName and, when run, passes the
 * handler's host and that name to AppMeasurementHost.handleComponent.
 */
package unnamed;

import android.content.ComponentName;

public final class ServiceBindingTask
        implements Runnable {
    public final ServiceConnectionHandler connection;
    public final ComponentName componentName;

    public final void run() {
        AppMeasurementHost.handleComponent(this.connection.host, this.componentName);
    }

    public ServiceBindingTask(ServiceConnectionHandler connection, ComponentName componentName) {
        this.connection = connection;
        this.componentName = componentName;
    }
}

/*
 * Wraps a required ServiceContainer and forwards start and stop to its scheduler. Every
 * ServiceProvider getter here executes throw null, which raises a NullPointerException.
 * SessionIdRunnable instead reaches the container through the public services field.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;

import org.checkerframework.dataflow.qual.Pure;

public class ServiceWrapper implements ServiceProvider {
    public final ServiceContainer services;

    public ServiceWrapper(ServiceContainer services) {
        // A null container fails here with the message "null reference".
        Objects.requireNonNull(services, "null reference");

        this.services = services;
    }

    public void start() {
        this.services.getScheduler().start();
    }

    public void stop() {
        this.services.getScheduler().stop();
    }

    @Override
    @Pure
    public final ServiceLogger getLogger() {
        throw null;
    }

    @Override
    @Pure
    public final Context getContext() {
        throw null;
    }

    @Override
    @Pure
    public final SharedState getSharedState() {
        throw null;
    }

    @Override
    @Pure
    public final Clock getClock() {
        throw null;
    }

    @Override
    @Pure
    public final Scheduler getScheduler() {
        throw null;
    }
}

/*
 * Contract for a service driven by two calls, one to start it and one to shut it down.
 */
package unnamed;

public interface ServiceLifecycle {

    void start();

    void shutdown();
}

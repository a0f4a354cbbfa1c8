package unnamed;

import java.util.concurrent.Executor;

/**
 * Runs the BaseRemoteCall tasks on its executor against its service; the service stays null
 * until one is bound.
 */
public class AdHost {
    public final Executor executor;
    public volatile AdService service;

    public AdHost(Executor executor) {
        this.executor = executor;
    }
}

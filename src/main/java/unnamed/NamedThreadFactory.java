/*
 * Creates daemon threads named with a prefix plus a counter kept in the inherited AtomicLong, so
 * names run prefix1, prefix2 and so on. FORBIDDEN_FACTORY instead rejects every thread request
 * with an AssertionError.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory extends AtomicLong implements ThreadFactory {

    private static final long serialVersionUID = -8841098858898482335L;

    public static final ThreadFactory FORBIDDEN_FACTORY =
            new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    throw new AssertionError("No threads allowed.");
                }
            };

    public final String prefix;


    public NamedThreadFactory(String prefix) {
        this.prefix = prefix;
    }


    @Override
    public Thread newThread(Runnable r) {
        Thread thread = new Thread(r, prefix + incrementAndGet());
        // Daemon threads do not keep the JVM running once all other threads finish.
        thread.setDaemon(true);
        return thread;
    }
}

/*
 * Keeps a shared set of single-thread scheduled executors behind an atomic reference, where the
 * empty array marks the stopped state. start builds a new set and installs it only while the pool
 * is stopped. shutdown swaps the empty array back in and stops the executors it took out. The
 * shared instance starts its executors during class initialization.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicReference;

public final class SchedulerPool implements ServiceLifecycle {
    public static int threadCount;
    /**
     * Sentinel for the stopped state, compared by identity rather than by length in both start and
     * shutdown.
     */
    public static final ScheduledExecutorService[] emptyServices;
    public static final SchedulerPool INSTANCE;
    public static final ScheduledExecutorService idleExecutor;
    public final AtomicReference<ScheduledExecutorService[]> services;

    static {
        // Assigned before INSTANCE is built, because the constructor and start compare against it.
        ScheduledExecutorService[] empty = new ScheduledExecutorService[0];
        emptyServices = empty;
        // Has no core threads and is shut down at once, so it rejects any task submitted to it.
        idleExecutor = Executors.newScheduledThreadPool(0);
        idleExecutor.shutdown();
        INSTANCE = new SchedulerPool();
    }

    public SchedulerPool() {
        AtomicReference<ScheduledExecutorService[]> atomicReference = new AtomicReference<>();
        this.services = atomicReference;
        // The reference starts at the sentinel so the compareAndSet in start, called next,
        // installs the first set.
        atomicReference.lazySet(emptyServices);
        start();
    }

    @Override // unnamed.ServiceLifecycle
    public final void shutdown() {
        ScheduledExecutorService[] current;
        ScheduledExecutorService[] empty;
        do {
            current = this.services.get();
            empty = emptyServices;
            // Already stopped, so there is nothing to remove and repeated shutdown calls return
            // here.
            if (current == empty) {
                return;
            }
        } while (!this.services.compareAndSet(current, empty));
        for (ScheduledExecutorService service : current) {
            ExecutorRegistry.executors.remove(service);
            service.shutdownNow();
        }
    }

    @Override // unnamed.ServiceLifecycle
    public final void start() {
        // Halve the count on larger machines and cap it at eight executors.
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        // Example: 6 processors give 3 executors, 16 give 8, 32 give 16 and then the cap makes it
        // 8, and 4 or fewer stay as they are.
        if (availableProcessors > 4) {
            availableProcessors /= 2;
        }
        if (availableProcessors > 8) {
            availableProcessors = 8;
        }
        ScheduledExecutorService[] created = new ScheduledExecutorService[availableProcessors];
        for (int i = 0; i < availableProcessors; i++) {
            created[i] = Executors.newScheduledThreadPool(1, ThreadFactories.INSTANCE);
        }
        // Succeeds only while the pool is stopped. If another start already installed a set, the
        // executors just created are stopped below so their threads do not stay alive.
        if (this.services.compareAndSet(emptyServices, created)) {
            int i = 0;
            while (i < availableProcessors) {
                ScheduledExecutorService service = created[i];
                // An executor is registered with ExecutorRegistry only when tryEnableCancelPolicy
                // returns false for it and it is a ScheduledThreadPoolExecutor.
                if (!ExecutorRegistry.tryEnableCancelPolicy(service) && (service instanceof ScheduledThreadPoolExecutor)) {
                    ExecutorRegistry.registerExecutor((ScheduledThreadPoolExecutor) service);
                }
                i++;
            }
            return;
        }
        for (ScheduledExecutorService service : created) {
            service.shutdownNow();
        }
    }
}

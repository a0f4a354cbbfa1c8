/*
 * Scheduler with a fixed pool of executor-backed workers. start installs a pool of MAX_THREADS
 * workers, createWorker wraps the next pooled worker in round-robin order, and shutdown swaps the
 * pool back to EMPTY_POOL and disposes the old workers. The pool lives in an AtomicReference, so
 * start and shutdown race through compareAndSet instead of locks. Workers handed out after
 * shutdown wrap SHUTDOWN_WORKER, which is already disposed.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicReference;

public final class ComputationScheduler extends Scheduler implements ServiceLifecycle {

    public static final int MAX_THREADS;

    public static final WorkerPool EMPTY_POOL;

    public static final ThreadWorker SHUTDOWN_WORKER;

    public final ThreadFactory threadFactory;

    public final AtomicReference<WorkerPool> pool =
            new AtomicReference<>(EMPTY_POOL);
    public ComputationScheduler(ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
        start();
    }
    static {
        // Unset, zero or negative values fall back to the CPU count, and larger values are capped
        // to it; with 8 processors a setting of 16 or 0 gives 8, and 4 gives 4.
        int maxThreads = Integer.getInteger("rx.scheduler.max-computation-threads", 0);
        int ncpu = Runtime.getRuntime().availableProcessors();
        if (maxThreads <= 0 || maxThreads > ncpu) {
            maxThreads = ncpu;
        }
        MAX_THREADS = maxThreads;
        SHUTDOWN_WORKER = new ThreadWorker(NamedThreadFactory.FORBIDDEN_FACTORY);
        SHUTDOWN_WORKER.dispose();
        // With size 0 no ThreadWorker is built, so the null factory is never used.
        EMPTY_POOL = new WorkerPool(null, 0);
    }

    @Override
    public Worker createWorker() {
        return new ComputationWorker(pool.get().nextWorker());
    }

    @Override
    public void shutdown() {
        for (;;) {
            WorkerPool curr = pool.get();
            if (curr == EMPTY_POOL) {
                return;
            }
            // On a lost race the loop reads the pool again; only the thread that swaps in
            // EMPTY_POOL disposes the old workers.
            if (pool.compareAndSet(curr, EMPTY_POOL)) {
                for (ThreadWorker w : curr.workers) {
                    w.dispose();
                }
                return;
            }
        }
    }

    @Override
    public void start() {
        WorkerPool update = new WorkerPool(threadFactory, MAX_THREADS);
        // This succeeds only from EMPTY_POOL; if a pool is already installed, the new one is
        // discarded and its workers disposed.
        if (!pool.compareAndSet(EMPTY_POOL, update)) {
            for (ThreadWorker w : update.workers) {
                w.dispose();
            }
        }
    }
    public static final class ComputationWorker extends Worker {
        public final CompositeDisposable tasks;
        public final DisposableContainer sequentialTasks;
        public final CompositeDisposable compositeSubscription;
        public final ThreadWorker worker;
        public ComputationWorker(ThreadWorker worker) {
            this.tasks = new CompositeDisposable();
            this.sequentialTasks = new DisposableContainer();
            this.compositeSubscription = new CompositeDisposable(tasks, sequentialTasks);
            this.worker = worker;
        }

        @Override
        public Disposable schedule(final Action action) {
            // A disposed worker returns the LockHolder instance and submits nothing.
            if (compositeSubscription.disposed) {
                return LockHolder.INSTANCE;
            }
            ExecutorWorker executorWorker = this.worker;
            Action hooked = new Action() {
                @Override
                public void call() {
                    // Checked again when the task runs, since dispose may come after submission.
                    if (compositeSubscription.disposed) {
                        return;
                    }
                    action.call();
                }
            };

            // Track the action in the task list and run it on the pooled worker's executor.
            CompositeDisposable parent = this.tasks;
            Objects.requireNonNull(executorWorker);
            Action decorated = SchedulerHooks.onSchedule(hooked);
            ScheduledAction scheduled = new ScheduledAction(decorated, parent);
            // Added to tasks before submission, so it is tracked before the executor can run it.
            parent.add(scheduled);
            scheduled.add(executorWorker.executor.submit(scheduled));
            return scheduled;
        }

        @Override
        public boolean isDisposed() {
            return compositeSubscription.disposed;
        }

        @Override
        public void dispose() {
            compositeSubscription.dispose();
        }
    }
    public static final class ThreadWorker extends ExecutorWorker {

        public ThreadWorker(ThreadFactory threadFactory) {
            super(threadFactory);
        }
    }

    public static final class WorkerPool {
        public final int size;

        public final ThreadWorker[] workers;

        public long roundRobin;

        public WorkerPool(ThreadFactory factory, int maxThreads) {
            this.size = maxThreads;
            this.workers = new ThreadWorker[maxThreads];
            for (int i = 0; i < maxThreads; i++) {
                workers[i] = new ThreadWorker(factory);
            }
        }

        public ThreadWorker nextWorker() {
            int s = size;
            if (s == 0) {
                return SHUTDOWN_WORKER;
            }
            // With size 4, successive calls return workers 0, 1, 2 and 3, then 0 again.
            return workers[(int)(roundRobin++ % s)];
        }
    }
}

package unnamed;

/**
 * Runnable that hands the value from task.j() to the source's listener, if one is set when it
 * runs.
 */
public final class DeliverCallbackTask implements Runnable {
    public final TaskImpl source;
    public final wn1 task;

    public DeliverCallbackTask(TaskImpl taskImpl, wn1 task) {
        this.source = taskImpl;
        this.task = task;
    }

    @Override
    public final void run() {
        // The listener is checked and called under the source's lock, so it cannot be cleared
        // between the null check and the call; when it is null, nothing is delivered.
        synchronized (source.lock) {
            if (source.listener != null) {
                source.listener.b(task.j());
            }
        }
    }
}

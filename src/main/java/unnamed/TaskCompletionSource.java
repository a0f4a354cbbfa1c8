package unnamed;

/**
 * Signals the completion of a task.
 */
public class TaskCompletionSource<TResult> {

    public final TaskMonitor<TResult> task = new TaskMonitor<>();

    /**
     * Completes the task with {@code error}.
     *
     * @param error The error.
     * @return {@code true} if the error was set successfully. {@code false}
     * if someone else already marked the task completed.
     */
    public boolean trySetException(Exception error) {
        TaskMonitor<TResult> task = this.task;
        Checks.notNull(error, "Exception must not be null");
        synchronized (task.lock) {
            if (task.complete) {
                return false;
            }
            task.complete = true;
            task.exception = error;
        }
        task.listenerQueue.flush(task);
        return true;
    }

    /**
     * Sets the result of a successful operation.
     *
     * @param result The result.
     * @return {@code true} if the result was set successfully. {@code false}
     * if someone else already marked the task completed.
     */
    public boolean trySetResult(TResult result) {
        TaskMonitor<TResult> task = this.task;
        synchronized (task.lock) {
            if (task.complete) {
                return false;
            }
            task.complete = true;
            task.result = result;
        }
        task.listenerQueue.flush(task);
        return true;
    }
}

/*
 * Callback whose single method is given the task handle once a task completes.
 */
package unnamed;

public interface TaskCompleteListener<TResult> {
    void onComplete(TaskHandle task);
}

/*
 * Lock-guarded FIFO queue of TaskCompleteListeners, each handed a finished task once. enqueue adds
 * listeners, creating the deque on first use. drain polls and notifies them one at a time, and the
 * running flag lets only one drain process the queue at a time.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;

import javax.annotation.concurrent.GuardedBy;

public final class TaskQueue {
    public final Object mLock = new Object();
    @GuardedBy("mLock")
    public Queue mTaskListeners;
    @GuardedBy("mLock")
    public boolean running;

    public TaskQueue() {
    }

    public final void enqueue(final TaskCompleteListener taskCompleteListener) {
        synchronized (this.mLock) {
            if (this.mTaskListeners == null) {
                this.mTaskListeners = new ArrayDeque();
            }
            this.mTaskListeners.add(taskCompleteListener);
        }
    }

    public final void drain(final TaskHandle task) {
        synchronized (this.mLock) {
            // Returns at once if nothing was ever queued or another drain is running; the running
            // drain keeps polling until empty, so it also picks up listeners added meanwhile.
            if (this.mTaskListeners == null || this.running) {
                return;
            }
            this.running = true;
        }
        while (true) {
            final TaskCompleteListener taskCompleteListener;
            synchronized (this.mLock) {
                taskCompleteListener = (TaskCompleteListener) this.mTaskListeners.poll();
                if (taskCompleteListener == null) {
                    // running is cleared under the same lock as the empty poll, so a listener
                    // enqueued later waits for the next drain call.
                    this.running = false;
                    return;
                }
            }
            // Called outside the lock, so other threads can enqueue while a listener runs.
            taskCompleteListener.onComplete(task);
        }
    }
}

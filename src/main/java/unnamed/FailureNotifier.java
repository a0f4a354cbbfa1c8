/*
 * Runnable that, while holding the owner's lock, passes the task's exception to the owner's
 * failure listener if one is set. A null exception throws instead.
 */
package unnamed;

import java.util.Objects;

public final class FailureNotifier implements Runnable {
	public final TaskSource owner;
	public final Task task;

	public FailureNotifier(TaskSource owner, Task task) {
		this.owner = owner;
		this.task = task;
	}

	@Override
	public final void run() {
		synchronized (owner.lock) {
			FailureListener listener = owner.failureListener;
			if (listener != null) {
				Exception e = task.getException();
				Objects.requireNonNull(e, "null reference");
				listener.onError(e);
			}
		}
	}
}

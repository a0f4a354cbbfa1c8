/*
 * When run, sets the holder's pendingWork to null, dropping its reference to the pending work.
 */
package unnamed;

public final class ResetTask implements Runnable {
    public final PendingWorkHolder holder;

    public ResetTask(PendingWorkHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        this.holder.pendingWork = null;
    }
}

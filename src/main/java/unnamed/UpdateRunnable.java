/*
 * Runnable that calls the holder's completion listener, if one is set. It reads and calls the
 * listener while holding the holder's lock, so a change made under that lock cannot land between
 * the null check and the call.
 */
package unnamed;

public final class UpdateRunnable implements Runnable {
    public final CompletionListenerHolder outer;

    public UpdateRunnable(CompletionListenerHolder holder) {
        this.outer = holder;
    }

    @Override
    public final void run() {
        synchronized (this.outer.lock) {
            CompletionListener listener = this.outer.listener;
            if (listener != null) {
                listener.onComplete();
            }
        }
    }
}

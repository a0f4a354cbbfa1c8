/*
 * Runnable that stores the arguments of one TransitionTracker.recordTransition call: source,
 * target, delay and force flag. When run, it replays that call with null as the last argument, so
 * the transition can be handed to any executor or handler that runs Runnables.
 */
package unnamed;

public final class DeferredDispatch
        implements Runnable {
    public final TransitionTracker owner;
    public final TrackedState source;
    public final TrackedState target;
    public final long delayMillis;
    public final boolean force;

    public final void run() {
        this.owner.recordTransition(this.source, this.target, this.delayMillis, this.force, null);
    }

    public DeferredDispatch(TransitionTracker owner, TrackedState source, TrackedState target, long delayMillis, boolean force) {
        this.owner = owner;
        this.source = source;
        this.target = target;
        this.delayMillis = delayMillis;
        this.force = force;
    }
}

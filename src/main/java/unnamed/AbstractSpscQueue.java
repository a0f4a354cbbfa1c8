/*
 * Base queue that derives a per-instance look-ahead step from its capacity.
 */
package unnamed;

public abstract class AbstractSpscQueue extends BaseQueue {

    // maximum look-ahead step, configurable through a system property
    public static final Integer lookaheadStep = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);
    public final int lookAheadStep;

    public AbstractSpscQueue(final int capacity) {
        super(capacity);
        // Quarter of the capacity, integer-divided, then capped: capacity 1024 gives 256, and
        // capacity 3 gives 0.
        lookAheadStep = Math.min(capacity / 4, lookaheadStep.intValue());
    }
}

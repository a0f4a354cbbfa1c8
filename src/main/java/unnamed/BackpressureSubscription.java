/*
 * Tracks downstream demand in its own atomic value and drains queued items from a
 * SubscriberLifter.BackpressureSubscriber parent while demand lasts. Once cancelled is set and the
 * queue is empty, it signals completion or error. request adds demand with a compare-and-set loop
 * capped at Long.MAX_VALUE, and starts a drain only when demand rises from zero or becomes
 * unbounded. The done flag, guarded by this object's monitor, lets only one drain loop run at a
 * time.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class BackpressureSubscription extends AtomicLong implements RequestSource {
    private static final long serialVersionUID = 2826241102729529449L;
    public boolean done;
    public volatile boolean cancelled;
    public Throwable error;
    public final DrainParent parent;

    public interface DrainParent {
    }

    public BackpressureSubscription(DrainParent drainParent) {
        this.parent = drainParent;
    }

    @Override
    public void request(long count) {
        // Zero adds no demand, so it returns without touching the counter or draining.
        if (count == 0L) {
            return;
        }
        boolean shouldDrain;
        while (true) {
            long current = get();
            shouldDrain = current == 0L;
            long next = Long.MAX_VALUE;
            // Once demand is unbounded it stays at Long.MAX_VALUE, and further requests neither
            // change it nor start a drain.
            if (current == Long.MAX_VALUE) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                next = count;
                shouldDrain = true;
            } else if (current <= Long.MAX_VALUE - count) {
                next = current + count;
            }
            if (compareAndSet(current, next)) {
                break;
            }
        }
        if (shouldDrain) {
            drain();
        }
    }

    public void drain() {
        boolean terminated;
        // Only the caller that flips done from false to true drains; other callers return, and the
        // running loop picks up their demand when it rereads the counter.
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            terminated = cancelled;
        }
        long remaining = get();
        boolean skipFinal = false;
        try {
            SubscriberLifter.BackpressureSubscriber subscriber = (SubscriberLifter.BackpressureSubscriber) parent;
            while (true) {
                int emitted = 0;
                while (remaining > 0L || terminated) {
                    if (terminated) {
                        // The terminal signal goes out only after the queue is empty, and a stored
                        // error takes priority over completion.
                        if (subscriber.pendingItems.peek() == null) {
                            skipFinal = true;
                            Throwable error = this.error;
                            if (error != null) {
                                subscriber.downstream.onError(error);
                                return;
                            }
                            subscriber.downstream.onComplete();
                            return;
                        }
                        if (remaining == 0L) {
                            break;
                        }
                    }
                    Object item = subscriber.pendingItems.poll();
                    AtomicLong requested = subscriber.requested;
                    if (requested != null && item != null) {
                        requested.incrementAndGet();
                    }
                    if (item == null) {
                        break;
                    }
                    // A true result from emit stops draining at once, and done stays set.
                    if (NotificationUtils.emit(subscriber.downstream, item)) {
                        return;
                    }
                    remaining--;
                    emitted++;
                }
                synchronized (this) {
                    terminated = cancelled;
                    boolean hasMore = subscriber.pendingItems.peek() != null;
                    // Unbounded demand is not decremented, and the loop exits only when the queue
                    // is empty and no cancellation is pending.
                    if (get() == Long.MAX_VALUE) {
                        if (!hasMore && !terminated) {
                            skipFinal = true;
                            done = false;
                            return;
                        }
                        remaining = Long.MAX_VALUE;
                    } else {
                        // The emitted count is subtracted; for example, demand 5 with 3 items
                        // emitted leaves 2. The drain stops and clears done when demand or queue
                        // runs out, unless cancellation still needs the terminal signal sent.
                        remaining = addAndGet(-emitted);
                        if ((remaining == 0L || !hasMore) && (!terminated || hasMore)) {
                            skipFinal = true;
                            done = false;
                            return;
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // On an exception done is cleared so a later request can drain again, unless an exit
            // path already set skipFinal.
            if (!skipFinal) {
                synchronized (this) {
                    done = false;
                }
            }
            throw e;
        }
    }
}

/*
 * Adds requested demand to an emitter's atomic counter and then drains the emitter so the new
 * demand can be served.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public class SubscriptionRequester implements Requestable {
    public final DrainOperator.Emitter subscription;

    public SubscriptionRequester(DrainOperator.Emitter subscription) {
        this.subscription = subscription;
    }

    @Override
    public void request(long n) {
        // Zero or negative requests are ignored and do not trigger a drain.
        if (n > 0L) {
            AtomicLong requested = this.subscription.requested;
            long current;
            long updated;
            do {
                current = requested.get();
                updated = current + n;
                // Cap the demand at Long.MAX_VALUE on overflow.
                if (updated < 0L) {
                    // For example, a current value of Long.MAX_VALUE - 1 plus 5 wraps negative and
                    // is held at Long.MAX_VALUE.
                    updated = Long.MAX_VALUE;
                }
            } while (!requested.compareAndSet(current, updated));
            this.subscription.drain();
        }
    }
}

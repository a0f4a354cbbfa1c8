/*
 * Emits one value and then completes, to a subscriber wrapper, on the first positive request. The
 * AtomicBoolean it extends makes sure only that first request emits. A negative request throws,
 * zero is ignored, and an unsubscribed subscriber receives nothing further.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleProducer<T> extends AtomicBoolean implements Producer {
    
    private static final long serialVersionUID = -3353584923995471404L;
    public final T value;
    public final SubscriberWrapper<? super T> child;
    public SingleProducer(SubscriberWrapper<? super T> child, T v) {
        this.child = child;
        this.value = v;
    }
    @Override
    public void request(long n) {
        if (n < 0) {
            throw new IllegalArgumentException("n >= 0 required");
        } else
        if (n == 0) {
            return;
        } else
        if (compareAndSet(false, true)) {
            SubscriberWrapper<? super T> c = child;
            if (c.subscriptions.unsubscribed) {
                return;
            }
            T v = value;
            try {
                c.onNext(v);
            } catch (Throwable e) {
                // An exception from onNext goes to throwOrReport, and onCompleted is skipped.
                AttributeUtils.throwOrReport(e, c, v);
                return;
            }
            if (c.subscriptions.unsubscribed) {
                return;
            }
            c.onCompleted();
        }
    }
}

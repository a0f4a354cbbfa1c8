/*
 * Operator that puts a buffering subscriber between an upstream and a child subscriber. call()
 * wraps the child in a BackpressureSubscriber, adds it to the child's subscriptions and sets its
 * BackpressureSubscription as the child's producer. Upstream items are queued in a
 * ConcurrentLinkedQueue and handed on by drainManager.drain(). Completion and the first error are
 * recorded on the drain manager before a final drain.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public class SubscriberLifter<T> implements Stream.Operator {
    public final OverflowGuard.OverflowCheck scheduler;

    public SubscriberLifter() {
        // OverflowGuard.Defaults.NONE is passed as the overflow check to every subscriber this
        // operator creates.
        scheduler = OverflowGuard.Defaults.NONE;
    }

    @Override
    public Object call(Object child) {
        SubscriberWrapper<? super T> subscriberWrapper = (SubscriberWrapper<? super T>) child;
        BackpressureSubscriber<T> backpressureSubscriber = new BackpressureSubscriber<>(subscriberWrapper, null, null, this.scheduler);
        subscriberWrapper.subscriptions.add(backpressureSubscriber);
        subscriberWrapper.setProducer(backpressureSubscriber.drainManager);
        return backpressureSubscriber;
    }

    /**
     * Holder class: INSTANCE is created on first access to InstanceHolder and then shared.
     */
    public static final class InstanceHolder {
        public static final SubscriberLifter<?> INSTANCE = new SubscriberLifter<>();
    }
    public static final class BackpressureSubscriber<T> extends SubscriberWrapper<T> implements BackpressureSubscription.DrainParent {
        public final SubscriberWrapper<? super T> downstream;
        public final AtomicLong requested;
        public final Action cancelAction;
        public final OverflowGuard.OverflowCheck scheduler;
        public final BackpressureSubscription drainManager;
        public final ConcurrentLinkedQueue<Object> queue = new ConcurrentLinkedQueue<Object>();
        /**
         * Set once, by compareAndSet, when an overflow error has been sent downstream; after that,
         * onCompleted and onError do nothing.
         */
        public final AtomicBoolean saturated = new AtomicBoolean(false);

        public BackpressureSubscriber(SubscriberWrapper<? super T> child, Long requested, Action cancelAction, OverflowGuard.OverflowCheck scheduler) {
            this.downstream = child;
            this.requested = null;
            this.cancelAction = null;
            this.drainManager = new BackpressureSubscription(this);
            this.scheduler = scheduler;
        }

        @Override public void onStart() {
            // Asks upstream for Long.MAX_VALUE items, so items are not throttled on arrival here;
            // they wait in the queue until drained.
            this.request(Long.MAX_VALUE);
        }

        @Override public void onCompleted() {
            if (!saturated.get()) {
                // Sets drainManager.cancelled and drains once more; this is skipped after an
                // overflow error.
                drainManager.cancelled = true;
                drainManager.drain();
            }
        }

        @Override public void onError(Throwable e) {
            if (!saturated.get()) {
                // Only the first error is kept; once cancelled is set, later errors are ignored.
                if (!drainManager.cancelled) {
                    drainManager.error = e;
                    drainManager.cancelled = true;
                    drainManager.drain();
                }
            }
        }

        @Override public void onNext(T item) {
            boolean hasSpace = false;
            // Labeled block: any break leaves hasSpace false and the item is dropped, while
            // falling through sets it true.
            hasCapacity: {
                if (requested != null) {
                    long done;
                    // When a request counter exists, each item must take one unit through
                    // compareAndSet; with 3 left, the loop swaps 3 for 2 and the item is queued.
                    do {
                        done = requested.get();
                        if (done <= 0L) {
                            // Out of capacity: let the strategy drop the oldest element and retry.
                            boolean offer;
                            try {
                                // If the check passes, the oldest queued item is removed and its
                                // unit returned. At 0, one poll raises the count to 1, the
                                // compareAndSet against 0 fails, and the retry takes 1 to 0. With
                                // an empty queue nothing is freed and the new item is dropped.
                                if (scheduler.check()) {
                                    Object o = queue.poll();
                                    if (requested != null && o != null) {
                                        requested.incrementAndGet();
                                    }
                                    offer = o != null;
                                } else {
                                    offer = false;
                                }
                            } catch (BackpressureException ofe) {
                                // Only the first overflow unsubscribes and forwards the
                                // BackpressureException downstream; later ones just drop their
                                // item.
                                if (saturated.compareAndSet(false, true)) {
                                    this.subscriptions.unsubscribe();
                                    downstream.onError(ofe);
                                }
                                offer = false;
                            }
                            if (cancelAction != null) {
                                try {
                                    cancelAction.call();
                                } catch (Throwable cause) {
                                    // throwIfFatal is called first; a cause that passes it becomes
                                    // the stored error unless one is already recorded, and the
                                    // current item is dropped.
                                    AttributeUtils.throwIfFatal(cause);
                                    if (!drainManager.cancelled) {
                                        drainManager.error = cause;
                                        drainManager.cancelled = true;
                                        drainManager.drain();
                                    }
                                    break hasCapacity;
                                }
                            }
                            if (!offer) {
                                break hasCapacity;
                            }
                        }
                    } while (!requested.compareAndSet(done, done - 1L));
                }
                hasSpace = true;
            }
            if (!hasSpace) {
                return;
            }
            // ConcurrentLinkedQueue rejects null, so a null item is stored as
            // NotificationUtils.NULL_VALUE.
            queue.offer(item == null ? NotificationUtils.NULL_VALUE : item);
            drainManager.drain();
        }
    }

}

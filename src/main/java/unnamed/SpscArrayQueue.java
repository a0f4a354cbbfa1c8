/*
 * Bounded array queue for exactly one producer thread and one consumer thread, where a null slot
 * means empty. Each side owns its own index: offer writes a slot and then publishes producerIndex,
 * and poll clears the slot and then publishes consumerIndex, both through lazySet. The producer
 * skips most fullness checks by finding a free slot lookAheadStep ahead and caching that limit in
 * producerLookAhead.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SpscArrayQueue<E> extends ArrayQueueBase<E> {

    public static final Integer MAX_LOOKAHEAD_STEP = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);
    public final AtomicLong producerIndex = new AtomicLong();

    public long producerLookAhead;

    public final AtomicLong consumerIndex = new AtomicLong();

    public final int lookAheadStep;

    public SpscArrayQueue(final int capacity) {
        super(capacity);
        // Capacity 16 gives a step of 4, and capacity 100000 is capped at 4096 when the property
        // is unset; capacities under 4 give 0, so each offer then checks its own slot.
        lookAheadStep = Math.min(capacity / 4, MAX_LOOKAHEAD_STEP);
    }

    public final long getConsumerIndex() {
        return consumerIndex.get();
    }

    @Override
    public boolean isEmpty() {
        return producerIndex.get() == getConsumerIndex();
    }

    @Override
    public boolean offer(E e) {
        // Null is refused because a null slot is how both sides tell empty from full.
        Objects.requireNonNull(e, "Null is not a valid element");
        final AtomicReferenceArray<E> buffer1 = buffer;
        final int mask = this.mask;
        long producerIndex1 = producerIndex.get();
        int offset = (int) producerIndex1 & mask;
        if (producerIndex1 >= producerLookAhead) {
            // With mask 15 and step 4, an offer at index 18 checks offset 6; if that slot is free,
            // offers before index 22 skip this check.
            int offsetpro = (int) (producerIndex1 + lookAheadStep) & mask;
            if (null == buffer1.get(offsetpro)) {
                producerLookAhead = producerIndex1 + lookAheadStep;
            } else {
                if (null != buffer1.get(offset)) {
                    return false;
                }
            }
        }
        buffer1.lazySet(offset, e);
        producerIndex.lazySet(producerIndex1 + 1);
        return true;
    }

    @Override
    public E peek() {
        int lookconsumerIndex = (int) consumerIndex.get() & mask;
        return buffer.get(lookconsumerIndex);
    }

    @Override
    public E poll() {
        final long myconsumerIndex = consumerIndex.get();
        final int offconsumeIndex = (int) myconsumerIndex & mask;
        final AtomicReferenceArray<E> buffer = this.buffer;
        final E e = buffer.get(offconsumeIndex);
        if (null == e) {
            return null;
        }
        buffer.lazySet(offconsumeIndex, null);
        consumerIndex.lazySet(myconsumerIndex + 1);
        return e;
    }

    @Override
    public int size() {
        /*
         * It is possible for a thread to be interrupted or reschedule between the read of the producer and
         * consumer indices, therefore protection is required to ensure size is within valid range. In the
         * event of concurrent polls/offers to this method the size is OVER estimated as we read consumer
         * index BEFORE producer index.
         */
        long after = getConsumerIndex();
        while (true) {
            final long before = after;
            final long currentProducerIndex = producerIndex.get();
            after = getConsumerIndex();
            if (before == after) {
                return (int) (currentProducerIndex - after);
            }
        }
    }
}

/*
 * Lazy adapter that turns each string from the wrapped iterator into a new OrderEntry only when it
 * is requested. Remove keeps the Iterator default, which throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;

public final class MappedStringIterator implements Iterator<OrderEntry> {
    public final Iterator<String> delegate;

    public MappedStringIterator(Iterator<String> it) {
        this.delegate = it;
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final OrderEntry next() {
        return new OrderEntry(this.delegate.next());
    }
}

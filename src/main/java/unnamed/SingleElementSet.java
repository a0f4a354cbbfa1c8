/*
 * A read-only set that holds exactly one element, so its size is always 1. Membership, hashing and
 * printing go through that element. Each iterator call returns a new SingleElementIterator over
 * it.
 */
package unnamed;

import java.util.Iterator;

import javax.annotation.CheckForNull;

public final class SingleElementSet extends ReadOnlySet {
    public final transient Object element;

    public SingleElementSet(Object element) {
        this.element = element;
    }

    @Override
    public final boolean contains(@CheckForNull Object target) {
        return element.equals(target);
    }

    @Override
    public final int copyInto(Object[] dst, int offset) {
        dst[offset] = element;
        // Writes into one slot and returns the next free index; offset 3 fills dst[3] and returns
        // 4.
        return offset + 1;
    }

    @Override
    public final int hashCode() {
        // Matches the set rule that a set's hash is the sum of its elements' hashes, which here is
        // just one hash.
        return element.hashCode();
    }

    @Override
    public final String toString() {
        return TextUtils2.joinThree("[", element.toString(), "]");
    }

    @Override
    public final Iterator iterator() {
        Object singletonElement = element;
        return new SingleElementIterator(singletonElement);
    }

    @Override
    public final ReadOnlyIterator unmodifiableIterator() {
        Object singletonElement = element;
        return new SingleElementIterator(singletonElement);
    }

    @Override
    public final int size() {
        return 1;
    }
}

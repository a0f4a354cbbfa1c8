/*
 * Iterates two sources in sequence: first every Integer from one, then every String from the
 * other, wrapping each as a StringValue; with [1, 2] and ["a"] it yields "1", "2", "a".
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ConcatStringIterator implements Iterator {

    public final Iterator integerIterator;

    public final Iterator stringIterator;

    public ConcatStringIterator(Iterator integerIterator,
                                Iterator stringIterator) {
        this.integerIterator = integerIterator;
        this.stringIterator = stringIterator;
    }

    @Override
    public final boolean hasNext() {
        return integerIterator.hasNext() || stringIterator.hasNext();
    }

    @Override
    public final Object next() {
        // Integers are drained first; an element that is not an Integer here, or not a String
        // below, fails the cast with ClassCastException.
        if (integerIterator.hasNext()) {
            return new StringValue(((Integer) integerIterator.next()).toString());
        } else if (stringIterator.hasNext()) {
            return new StringValue((String) stringIterator.next());
        } else {
            throw new NoSuchElementException();
        }
    }
}

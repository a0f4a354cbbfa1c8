/*
 * Iterator that only reads the owner's items. hasNext and next forward to the list iterator taken
 * at construction, and remove always throws.
 */
package unnamed;

import java.util.Iterator;

public final class StringIterator implements Iterator<String> {
  public final ImmutableList owner;
  public Iterator<String> iterator;

  public StringIterator(ImmutableList owner) {
    this.owner = owner;
    this.iterator = owner.items.iterator();
  }

  @Override
  public final boolean hasNext() {
    return iterator.hasNext();
  }

  @Override
  public final String next() {
    return iterator.next();
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }
}

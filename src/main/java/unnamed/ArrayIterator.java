/*
 * Iterates over the given array in index order, reading the stored array itself; removal is not
 * supported.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class ArrayIterator<T> implements Iterator<T> {

  public int position = 0;
  public final T[] array;

  public ArrayIterator(T[] array) {
    this.array = array;
  }

  @Override
  public boolean hasNext() {
    return position < array.length;
  }

  @Override
  public T next() {
    if (position == array.length) {
      // Example: for a two-element array the third call finds position 2 and throws with "Out of
      // elements: 2".
      throw new NoSuchElementException(
               TextUtils2.newBuilder("Out of elements: ").append(position).toString());
    }

    return array[position++];
  }

  @Override
  public void remove() {
    throw new UnsupportedOperationException("Cannot remove element from an Array.");
  }

}

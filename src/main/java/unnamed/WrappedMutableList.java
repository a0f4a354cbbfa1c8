/*
 * List that delegates to a wrapped List. add, remove and set call ensureMutable first and
 * increment modCount after the change, while get and size delegate directly. EMPTY is a shared
 * instance whose isMutable is set to false when the class loads.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class WrappedMutableList<E> extends AbstractMutableList<E> {

    public static final WrappedMutableList<Object> EMPTY;

    static {
        EMPTY = new WrappedMutableList<>();
        EMPTY.isMutable = false;
    }

    public final List<E> list;

    public WrappedMutableList() {
        // The default backing store is an ArrayList with an initial capacity of 10.
        this(new ArrayList<E>(10));
    }

    public WrappedMutableList(
            List<E> list) {
        // The given list is kept by reference, so later changes made to it directly show through
        // this wrapper.
        this.list = list;
    }

    @Override
    public void add(int position, E element) {
        ensureMutable();
        list.add(position, element);
        modCount++;
    }

    @Override
    public E get(int index) {
        return list.get(index);
    }

    @Override
    public E remove(int position) {
        ensureMutable();
        E result = list.remove(position);
        modCount++;
        return result;
    }

    @Override
    public E set(int index, E element) {
        ensureMutable();
        E result = list.set(index, element);
        modCount++;
        return result;
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public CopyableList mutableCopy(int size) {
        // size is the capacity of the copy and may not be below the current size; three elements
        // with size 2 throws IllegalArgumentException.
        if (size < size()) {
            throw new IllegalArgumentException();
        }
        // Elements go into a new ArrayList, so changes to the copy do not reach this list's
        // backing store.
        List<E> copy = new ArrayList<>(size);
        copy.addAll(list);
        return new WrappedMutableList<>(
                copy);
    }
}

/*
 * Iterator over a SortedArrayMap that first walks entryList by index, then walks overflowEntries
 * through an entry iterator created on first use. cursor is the index of the last list entry
 * returned, starting at -1. canRemove allows one remove after each next.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ListMapIterator implements Iterator {
    public int cursor;
    public final SortedArrayMap map;
    public Iterator entryIterator;
    public boolean canRemove;

    public ListMapIterator(SortedArrayMap map, ConstructorTag tag) {
        this.map = map;
        cursor = -1;
    }

    public final Iterator getEntryIterator() {
        if (entryIterator == null) {
            entryIterator = map.overflowEntries.entrySet().iterator();
        }
        return entryIterator;
    }

    public final boolean hasNext() {
        // The overflow iterator is only created once the list is exhausted and overflowEntries is
        // non-empty.
        return (cursor + 1 < map.entryList.size()
                || (!map.overflowEntries.isEmpty() && getEntryIterator().hasNext()));
    }

    public final Object next() {
        canRemove = true;
        return ((Map.Entry)
                (++cursor < map.entryList.size()
                        ? map.entryList.get(cursor)
                        : getEntryIterator().next()));
    }

    public final void remove() {
        if (!canRemove) {
            throw new IllegalStateException("remove() was called before next()");
        }
        canRemove = false;
        map.ensureMutable();

        // Removing at cursor shifts later list entries down by one, so cursor steps back to keep
        // next() in order. For example, after index 2 is returned and removed, cursor becomes 1
        // and next() reads the entry that moved into index 2.
        if (cursor < map.entryList.size()) {
            map.removeEntryAt(cursor--);
        } else {
            getEntryIterator().remove();
        }
    }
}

/*
 * Reads and writes List fields of message objects at raw memory offsets through UnsafeAccess2.
 * clearField freezes a field's list so it can no longer be changed. copyField appends the list
 * found at the same offset in a source object to the target's list, first replacing an
 * unmodifiable target with a mutable copy.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class UnmodifiableListSchema extends FieldAccessor {
    public static final Class<?> unmodifiableListClass;

    static {
        // Class of the wrapper that Collections.unmodifiableList returns for an empty list;
        // clearField and copyField use it to recognise lists that are already wrapped.
        unmodifiableListClass = Collections.unmodifiableList(Collections.emptyList()).getClass();
    }

    public UnmodifiableListSchema(ListSchemaFactory listSchemaFactory) {
        super(null);
    }

    @Override
    public final void clearField(Object product, long offset) {
        Object immutableList;
        List list = (List) UnsafeAccess2.getObject(product, offset);
        // Lists marked MutableListMarker supply their own unmodifiable view. Lists already of the
        // wrapper class are left as they are, and all others are wrapped.
        if (list instanceof MutableListMarker) {
            immutableList = ((MutableListMarker) list).getUnmodifiableView();
        }
        else {
            if (unmodifiableListClass.isAssignableFrom(list.getClass())) {
                return;
            }
            immutableList = Collections.unmodifiableList(list);
        }
        UnsafeAccess2.putObject(product, offset, immutableList);
    }

    @Override
    public final <E> void copyField(Object product, Object jobExecutor, long freq) {
        List mutableArrayList;
        List transferredObject = (List) UnsafeAccess2.getObject(jobExecutor, freq);
        int additionalSize = transferredObject.size();
        // Here product is the target object and jobExecutor the source; freq is the field offset
        // in both.
        List newArrayList = (List) UnsafeAccess2.getObject(product, freq);
        // An empty target gets a new list sized to the source. It is a MutableArrayList if the old
        // list was a MutableListMarker, otherwise an ArrayList.
        if (newArrayList.isEmpty()) {
            if (newArrayList instanceof MutableListMarker) {
                newArrayList = new MutableArrayList(additionalSize);
            }
            else {
                newArrayList = new ArrayList(additionalSize);
            }

            UnsafeAccess2.putObject(product, freq, newArrayList);
        }
        else {
            AbstractList mutableArrayList2;
            // A non-empty unmodifiable target is copied into an ArrayList with room for both
            // lists, and an ImmutableList is copied into a MutableArrayList. Any other list is
            // appended to in place.
            if (unmodifiableListClass.isAssignableFrom(newArrayList.getClass())) {
                mutableArrayList2 = new ArrayList(newArrayList.size() + additionalSize);
                ((ArrayList) mutableArrayList2).addAll(newArrayList);
                newArrayList = mutableArrayList2;
                UnsafeAccess2.putObject(product, freq, newArrayList);
            }
            else if (newArrayList instanceof ImmutableList) {
                mutableArrayList2 = new MutableArrayList(newArrayList.size() + additionalSize);
                ImmutableList immutableList = (ImmutableList) newArrayList;
                ((MutableArrayList) mutableArrayList2).addAll(((MutableArrayList) mutableArrayList2).size(), immutableList);
                newArrayList = mutableArrayList2;
                UnsafeAccess2.putObject(product, freq, newArrayList);
            }
        }

        mutableArrayList = newArrayList;
        int size = mutableArrayList.size();
        int otherSize = transferredObject.size();
        // Example: target [a, b] and source [c] give size 2 and otherSize 1, so the target becomes
        // [a, b, c].
        if (size > 0 && otherSize > 0) {
            mutableArrayList.addAll(transferredObject);
        }

        // When the target had no elements, size is 0 and the field is set to the source's list
        // object itself, not to a copy.
        if (size > 0) {
            transferredObject = mutableArrayList;
        }
        UnsafeAccess2.putObject(product, freq, transferredObject);
    }
}

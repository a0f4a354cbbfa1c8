/*
 * Abstract clear and copy operations on a message field at a given offset, with two shared
 * ready-made instances.
 */
package unnamed;

public abstract class FieldAccessor {
    public FieldAccessor(AccessMarker marker) { }

    public abstract void clearField(Object message, long offset);

    public abstract <L> void copyField(Object targetMessage, Object sourceMessage, long offset);

    public static final FieldAccessor CLEAR_ACCESSOR = new UnmodifiableListSchema(null);
    public static final FieldAccessor COPY_ACCESSOR = new ListCopyAccessor(null);
}

package unnamed;

import java.util.List;

/**
 * A repeated field of a message; it is copied with ProtoMessageBase.mutableCopy before a change
 * when it isn't modifiable.
 */
public interface ProtoList extends List {
    boolean isModifiable();
}

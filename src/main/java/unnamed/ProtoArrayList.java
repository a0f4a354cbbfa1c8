package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/**
 * ProtoList over an ArrayList; EMPTY is the shared empty list that is never modified.
 */
public final class ProtoArrayList extends ArrayList implements ProtoList {
    public static final ProtoArrayList EMPTY = new ProtoArrayList(new ArrayList(), false);

    private final boolean modifiable;

    public ProtoArrayList(Collection items, boolean modifiable) {
        super(items);
        this.modifiable = modifiable;
    }

    @Override
    public boolean isModifiable() {
        return modifiable;
    }
}

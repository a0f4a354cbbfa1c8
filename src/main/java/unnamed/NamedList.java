/*
 * A protobuf-style message holding a name and a list of ListItemMessage entries. Request code 3 of
 * dynamicMethod gives the field metadata, which names ListItemMessage as the list's element class.
 * The default instance is registered in the static block.
 */
package unnamed;

import java.util.List;

public final class NamedList extends ProtoMessageBase implements ProtoMessageOrBuilder {
    private int bitField;
    private String name = "";
    /**
     * Starts as the shared empty list, so a new message returns an empty list from getItems rather
     * than null.
     */
    private ProtoList items = EmptyProtoList.EMPTY;
    private static final NamedList DEFAULT_INSTANCE = new NamedList();

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", ListItemMessage.class};
                NamedList defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo2(defaultInstance, "", objects);
            case 3:
                return new NamedList();
            case 4:
                return new NamedListBuilder();

            case 5:
                return NamedList.DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static NamedList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        // DEFAULT_INSTANCE is declared above this block, so it is already built when it is
        // registered.
        ProtoMessageBase.registerDefaultInstance(NamedList.class, DEFAULT_INSTANCE);
    }

    public final String getName() {
        return name;
    }

    public final List getItems() {
        return items;
    }
}

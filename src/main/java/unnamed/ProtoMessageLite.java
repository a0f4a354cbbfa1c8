/*
 * Protobuf-lite style message with a kind, a name, an enabled flag and a repeated items list. The
 * message runtime drives it through dynamicMethod, which hands out the shared default instance,
 * new instances and builders. Field presence is kept as bits in bitField0_.
 */
package unnamed;

import java.util.List;

/**
 * Lite protocol message holding a kind, a name, an enabled flag and a list of items.
 */
public final class
ProtoMessageLite extends
        ProtoMessageBase implements
        ProtoMessageOrBuilder {

    private static final ProtoMessageLite DEFAULT_INSTANCE;
    private int kind_;
    private int bitField0_;
    private String name_;
    private boolean enabled_;
    private ProtoList items_;

    static {
        // The shared default is registered with the base class when the class loads, before any
        // instance is requested.
        ProtoMessageLite defaultInstance = new ProtoMessageLite();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessageBase.registerDefaultInstance(ProtoMessageLite.class, defaultInstance);
    }

    /**
     * Constructs a new instance.
     */
    public ProtoMessageLite() {
        name_ = "";
        items_ = ProtoArrayList.EMPTY;
    }

    // Operations requested by the message runtime, selected by index
    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The index is shifted by one, so method 1 returns byte 1, 3 the message info, 4 a new
        // message, 5 a new builder, 6 the default instance; 2 and anything else return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", ProtoKindVerifier.INSTANCE, "", "", ""};
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoMessageLite();
            case 4:
                return new ProtoMessageLiteBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final int itemsCount() {
        return items_.size();
    }

    public static ProtoMessageLite getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoMessageLite emptyInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean isEnabled() {
        return enabled_;
    }

    /**
     * Presence bits: 0x1 for id, 0x2 for enabled, 0x4 for name, so a bitField0_ of 5 means id and
     * name are set.
     */
    public final boolean hasName() {
        return ((bitField0_ & 0x00000004) != 0);
    }

    public final boolean hasEnabled() {
        return ((bitField0_ & 0x00000002) != 0);
    }

    public final boolean hasId() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    public final int getKind() {
        // A result of 0 from forNumber is reported as 1.
        int result = ProtoKind.forNumber(kind_);
        return result == 0 ? 1 : result;
    }

    public final String getName() {
        return name_;
    }

    /**
     * Returns the internal list itself, which is the shared ProtoArrayList.EMPTY for a fresh
     * message.
     */
    public final List getItemsList() {
        return items_;
    }

}

/*
 * Lite message type holding name, value and metadata fields. A static block creates one shared
 * default instance and registers it with the base class, and dynamicMethod answers the base
 * class's numbered requests.
 */
package unnamed;

public final class LiteMessage extends ProtoMessageBase implements ProtoMessageOrBuilder {
    private static final LiteMessage defaultInstance;
    private int bitField0;
    private MetadataMessage metadata;
    private String name = "";
    private String value = "";

    static {
        LiteMessage liteValue = new LiteMessage();
        defaultInstance = liteValue;
        ProtoMessageBase.registerDefaultInstance(LiteMessage.class, liteValue);
    }

    public static LiteMessage getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The selector is shifted by one: i=1 returns 1, i=3 message info, i=4 a new empty
        // message, i=5 a builder and i=6 the shared default, while i=2 and unknown values give
        // null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new RawMessageInfo2(defaultInstance, "", new Object[]{"", "", "", ""});
            case 3:
                return new LiteMessage();
            case 4:
                return new LiteMessageBuilder();
            case 5:
                return defaultInstance;
        }
    }
}

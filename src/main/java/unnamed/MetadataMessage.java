/*
 * Keeps one shared default instance and answers dynamicMethod requests by code: 1 gives byte 1, 3
 * a RawMessageInfo2 over the default instance, 4 a new empty message, 6 the default itself, and
 * any other code null.
 */
package unnamed;

/**
 * A lite protobuf message whose fields are not read here; only its type and default instance are
 * used.
 */
public final class MetadataMessage extends ProtoMessageBase implements ProtoMessageOrBuilder {
    private static final MetadataMessage DEFAULT_INSTANCE = new MetadataMessage();

    static {
        // Runs at class initialisation, so ProtoMessageBase knows the default instance before
        // getDefaultInstance is first called.
        ProtoMessageBase.registerDefaultInstance(MetadataMessage.class, DEFAULT_INSTANCE);
    }

    public static MetadataMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new MetadataMessage();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}

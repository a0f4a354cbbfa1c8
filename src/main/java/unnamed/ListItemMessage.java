/*
 * Registers one shared default instance when the class loads and answers dynamicMethod requests by
 * code: 1 gives byte 1, 3 a RawMessageInfo2 over the default instance, 4 a new empty message, 6
 * the default itself, and any other code null.
 */
package unnamed;

/**
 * A lite protobuf message whose fields are not read here; only its type and default instance are
 * used.
 */
public final class ListItemMessage extends ProtoMessageBase implements ProtoMessageOrBuilder {
    private static final ListItemMessage DEFAULT_INSTANCE = new ListItemMessage();

    static {
        // Runs at class initialisation, so the registration is in place before getDefaultInstance
        // can return it.
        ProtoMessageBase.registerDefaultInstance(ListItemMessage.class, DEFAULT_INSTANCE);
    }

    public static ListItemMessage getDefaultInstance() {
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
                return new ListItemMessage();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}

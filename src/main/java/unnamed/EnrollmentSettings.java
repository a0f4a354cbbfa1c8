/*
 * Message type with a flag, a string and a list field, whose single shared default instance is
 * registered with ProtoMessageBase when the class loads. dynamicMethod answers the base class's
 * numbered requests, returning a new instance, factory, schema info or the default instance.
 */
package unnamed;

public final class EnrollmentSettings extends ProtoMessageBase implements ProtoMessageOrBuilder {
    private static final EnrollmentSettings DEFAULT_INSTANCE = new EnrollmentSettings();
    private int bitField;
    private boolean flag;
    private String value = "";
    private ProtoList items = EmptyProtoList.EMPTY_LIST;

    static {
        ProtoMessageBase.registerDefaultInstance(EnrollmentSettings.class, DEFAULT_INSTANCE);
    }

    public static EnrollmentSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object obj, Object obj2) {
        // The request number is shifted down by one, so 1 returns the byte 1, 3 the message info,
        // 4 a new message, 5 a factory and 6 the default instance; 2 and unknown numbers return
        // null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", AppComponents.class, ""});
            case 3:
                return new EnrollmentSettings();
            case 4:
                return new ProtoMessageFactory();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}

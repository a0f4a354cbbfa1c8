/*
 * Protobuf-style message whose bitField0 bits 1, 2, 4 and 8 record whether name, enabled, active
 * and level were set; the has methods test those bits, while the getters return the fields
 * whatever the bits say. A shared default instance is registered in the static block and handed
 * out by dispatch.
 */
package unnamed;

public final class ProtoSettings extends ProtoMessageBase implements ProtoMessageOrBuilder {
    private static final ProtoSettings DEFAULT_INSTANCE = new ProtoSettings();
    private int bitField0;
    private boolean enabled;
    private boolean active;
    private int level;
    private String name = "";

    static {
        ProtoMessageBase.registerDefaultInstance(ProtoSettings.class, DEFAULT_INSTANCE);
    }

    public static void setName(ProtoSettings settings, String name) {
        // getClass throws NullPointerException on a null name before the presence bit or the field
        // changes.
        name.getClass();
        settings.bitField0 |= 1;
        settings.name = name;
    }

    // Answers the generated-message operations selected by index.
    @Override
    public final Object dispatch(int methodToInvoke, Object arg0, Object arg1) {
        // Operation index minus one: 0 answers byte 1, 2 builds message info from the default
        // instance, 3 a new instance, 4 a new DataWrapper, 5 the default instance, anything else
        // null.
        int index = methodToInvoke - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new DataWrapper(null);
                }
                return new ProtoSettings();
            }
            Object[] fields = {"", "", "", "", ""};
            ProtoSettings defaultInstance = ProtoSettings.DEFAULT_INSTANCE;
            return new RawMessageInfo2(defaultInstance,
                    "",
                    fields);
        }
        return (byte) 1;
    }

    public static ProtoSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean isActive() {
        return active;
    }

    public final boolean hasEnabled() {
        return (bitField0 & 2) != 0;
    }

    public final boolean hasActive() {
        return (bitField0 & 4) != 0;
    }

    public final boolean hasLevel() {
        return (bitField0 & 8) != 0;
    }

    public final int getLevel() {
        return level;
    }

    public final String getName() {
        return name;
    }

    public final boolean isEnabled() {
        return enabled;
    }
}

/*
 * Defines a protobuf-style message with an enabled flag, a level, a label, a key and a value, plus
 * a presence bit mask. A shared default instance is registered with ProtoMessageBase when the
 * class loads. dynamicMethod answers the base class's requests for metadata, new instances and
 * builders.
 */
package unnamed;

public final class DeviceSettings extends ProtoMessageBase implements ProtoMessageOrBuilder {
    private int bitField;
    private boolean enabled;
    private int level;
    private String label = "";
    private String key = "";
    private String value = "";
    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        // The request code is shifted down by one, so code 1 returns 1, 3 returns the field table,
        // 4 a new message, 5 a new builder and 6 the default instance; code 2 or any other code
        // returns null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", ProtoDefaults.INSTANCE, "", "", "", ""};
                DeviceSettings defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo2(defaultInstance,
                        "", objects);
            case 3:
                return new DeviceSettings();
            case 4:
                return new DeviceSettingsBuilder();
            case 5:
                return DeviceSettings.DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
    private static final DeviceSettings DEFAULT_INSTANCE = new DeviceSettings();

    public static DeviceSettings getDefaultInstance(){
        return DEFAULT_INSTANCE;
    }

    public static DeviceSettings getInstance(){
        return DEFAULT_INSTANCE;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final boolean hasLabel(){
        // Each has-method tests its own bit of bitField: label 0x01, value 0x02, key 0x04, level
        // 0x08, enabled 0x10.
        return (bitField & 0x01) != 0;
    }

    public final boolean hasKey(){
        return (bitField & 0x04) != 0;
    }

    public final boolean hasValue(){
        return (bitField & 0x02) != 0;
    }

    public final boolean hasEnabled(){
        return (bitField & 0x10) != 0;
    }

    public final boolean hasLevel(){
        return (bitField & 0x08) != 0;
    }

    public final int getLevel() {
        int value = LevelConverter.fromNumber(this.level);
        // A converter result of 0 is reported as 1; any other result, such as 3, passes through
        // unchanged.
        return value == 0 ? 1 : value;
    }
    public final String getLabel(){
        return label;
    }

    public final String getValue(){
        return value;
    }

    public final String getKey(){
        return key;
    }

    static {
        ProtoMessageBase.registerDefaultInstance(DeviceSettings.class, DEFAULT_INSTANCE);
    }
}

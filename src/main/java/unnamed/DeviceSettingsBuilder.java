/*
 * Starts building from DeviceSettings' default instance, which it hands to the shared builder
 * base.
 */
package unnamed;

/**
 * Builder of DeviceSettings.
 */
public final class DeviceSettingsBuilder extends ProtoBuilderBase implements ProtoMessageOrBuilder {
    public DeviceSettingsBuilder() {
        super(DeviceSettings.getDefaultInstance());
    }
}

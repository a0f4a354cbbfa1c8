/*
 * Builder for SettingsMessage that starts from its default instance and adds no methods of its
 * own.
 */
package unnamed;

public final class SettingsMessageBuilder extends ProtoBuilderBase implements ProtoMessageOrBuilder {
    /**
     * The argument is ignored.
     */
    public SettingsMessageBuilder(final ProtoParam start) {
        super(SettingsMessage.getDefaultInstance());
    }

    public SettingsMessageBuilder() {
        super(SettingsMessage.getDefaultInstance());
    }
}

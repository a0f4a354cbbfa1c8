/*
 * Proto builder whose starting message is the ProtoDefaults default instance.
 */
package unnamed;

public final class ConfigModule extends ProtoBuilderBase implements ProtoMessageOrBuilder {
    public ConfigModule(ProtoParam params) {
        super(ProtoDefaults.getDefaultInstance());
    }
}

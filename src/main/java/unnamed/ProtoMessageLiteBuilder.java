/*
 * The base asks ProtoMessageLite's default instance for a new message to build, through
 * dynamicMethod 4.
 */
package unnamed;

/**
 * Builder of ProtoMessageLite.
 */
public final class ProtoMessageLiteBuilder extends ProtoBuilderBase implements ProtoMessageOrBuilder {
    public ProtoMessageLiteBuilder() {
        super(ProtoMessageLite.getDefaultInstance());
    }
}

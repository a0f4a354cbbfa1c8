/*
 * Starts each builder from LiteMessage's shared default instance, handed to ProtoBuilderBase.
 */
package unnamed;

/**
 * Builder of LiteMessage.
 */
public final class LiteMessageBuilder extends ProtoBuilderBase implements ProtoMessageOrBuilder {
    public LiteMessageBuilder() {
        super(LiteMessage.getDefaultInstance());
    }
}

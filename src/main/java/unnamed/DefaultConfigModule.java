/*
 * Proto builder whose starting message is the ListItemMessage default instance.
 */
package unnamed;

public final class DefaultConfigModule extends ProtoBuilderBase implements ProtoMessageOrBuilder {
    public DefaultConfigModule() {
        super(ListItemMessage.getDefaultInstance());
    }
}

/*
 * Builder that starts from the default instance that DefaultInstances supplies.
 */
package unnamed;

public final class TypedMessageBuilder extends ProtoBuilderBase implements
        ProtoMessageOrBuilder {
    public TypedMessageBuilder(ProtoParam builder) {
        super(DefaultInstances.getDefaultInstance());
    }
}

/*
 * Seeds the base builder with NamedList's default instance as its starting message.
 */
package unnamed;

/**
 * Builder of NamedList.
 */
public final class NamedListBuilder extends ProtoBuilderBase implements ProtoMessageOrBuilder {
    public NamedListBuilder() {
        super(NamedList.getDefaultInstance());
    }
}

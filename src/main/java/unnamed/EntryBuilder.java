/*
 * Builder for ItemListMessage: addEntry copies the message before changing it, appends the built
 * PayloadEntry and returns itself for chaining; getEntry reads the first item.
 */
package unnamed;

public final class EntryBuilder extends ProtoBuilderBase implements ProtoMessageOrBuilder {
    public EntryBuilder() {
        super(ItemListMessage.getDefaultInstance());
    }

    public final EntryBuilder addEntry(MessageBuilder mBuilder) {
        copyOnWrite();
        ItemListMessage.addItem((ItemListMessage) this.instance, (PayloadEntry) mBuilder.build());
        return this;
    }

    public final PayloadEntry getEntry() {
        return ((ItemListMessage) this.instance).getFirstItem();
    }

    /**
     * The tag is not used; this starts from the same default message as the no-argument
     * constructor.
     */
    public EntryBuilder(BuilderTag tag) {
        super(ItemListMessage.getDefaultInstance());
    }
}

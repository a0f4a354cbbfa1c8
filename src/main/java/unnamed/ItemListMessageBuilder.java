/*
 * Builder over ItemListMessage2. Getters read from the current instance, and each setter first
 * calls copyOnWrite and then edits the instance through static ItemListMessage2 helpers. The
 * method names do not match what they do: getIntField returns the item count, setDetail appends a
 * built item, and setIntField removes an item by index.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ItemListMessageBuilder extends ProtoBuilderBase implements ProtoMessageOrBuilder {
    /**
     * The start argument is ignored; both constructors begin from the default instance.
     */
    public ItemListMessageBuilder(final ItemListBuilderParam start) {
        super(ItemListMessage2.getDefaultInstance());
    }

    public ItemListMessageBuilder() {
        super(ItemListMessage2.getDefaultInstance());
    }

    public final int getIntField() {
        return ((ItemListMessage2)this.instance).getItemsCount();
    }

    public final long getLongField() {
        return ((ItemListMessage2)this.instance).getSize();
    }

    public final long getOtherLongField() {
        return ((ItemListMessage2)this.instance).getModifiedTime();
    }

    public final String getStringField() {
        return ((ItemListMessage2)this.instance).getPath();
    }

    public final List getItemList() {
        // The returned list is read-only, so changes to the items must go through the setters.
        return Collections.unmodifiableList(((ItemListMessage2)this.instance).getItemsList());
    }

    public final Item getItemAt(final int n) {
        return ((ItemListMessage2)this.instance).getItem(n);
    }

    public final ItemListMessageBuilder setItemAt(final int n, final Item item) {
        this.copyOnWrite();
        ItemListMessage2.setItem((ItemListMessage2)this.instance, n, item);
        return this;
    }

    public final ItemListMessageBuilder setDetail(final ProtoMessageBase protoMessageBase) {
        this.copyOnWrite();
        // Builds the given message and appends it as an Item; the cast fails if build returns some
        // other type.
        ItemListMessage2.addItem((ItemListMessage2)this.instance, (Item)protoMessageBase.build());
        return this;
    }

    public final ItemListMessageBuilder setStringField(final String s) {
        this.copyOnWrite();
        ItemListMessage2.setPath((ItemListMessage2)this.instance, s);
        return this;
    }

    public final ItemListMessageBuilder setIntField(final int n) {
        this.copyOnWrite();
        // Removes the item at index n rather than setting any integer field.
        ItemListMessage2.removeItem((ItemListMessage2)this.instance, n);
        return this;
    }
}

/*
 * Protobuf-lite message with one repeated field of et0 items. Its default instance is created once
 * and registered with dx0 when the class loads. Builders come from that default through i(), and
 * addItem copies the list when needed before appending.
 */
package unnamed;

import java.util.List;

public final class ItemListMessage extends dx0 implements gy0 {
    private static final ItemListMessage DEFAULT_INSTANCE;
    private ix0 items;

    static {
        ItemListMessage defaultInstance = new ItemListMessage();
        DEFAULT_INSTANCE = defaultInstance;
        dx0.q(ItemListMessage.class, defaultInstance);
    }

    public ItemListMessage() {
        // New messages start with the shared list oy0.o, and addItem replaces it before the first
        // append.
        ix0 empty = oy0.o;
        this.items = empty;
    }

    // Protobuf-lite method dispatch.
    @Override
    public final Object u(int method, Object arg, Object arg2) {
        // The switch is on method - 1. Case 0 returns 1, case 2 the field layout listing items as
        // et0 entries, case 3 a new message, case 4 a new bt0 builder and case 5 the shared
        // default. Case 1 and any other value return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;

            case 2:
                return new py0(DEFAULT_INSTANCE, "", new Object[]{ "", et0.class });

            case 3:
                return new ItemListMessage();

            case 4:
                return new bt0(null);

            case 5:
                return DEFAULT_INSTANCE;

            default:
                return null;
        }
    }

    public final et0 getFirstItem() { return (et0) items.get(0); }

    public static ItemListMessage getDefaultInstance() { return DEFAULT_INSTANCE; }

    public final List getItemsList() { return items; }

    public static bt0 newBuilder() { return (bt0) DEFAULT_INSTANCE.i(); }

    /**
     * If list.c() is false, the field is first replaced with dx0.n(list), so the item is added to
     * the replacement rather than to the list the message started with.
     */
    public static void addItem(ItemListMessage message, et0 item) {
        ix0 list = message.items;
        if (!list.c()) { message.items = dx0.n(list); }
        list = message.items;
        list.add(item);
    }
}

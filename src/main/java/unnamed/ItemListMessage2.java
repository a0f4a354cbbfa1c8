/*
 * Holds a kind, a list of xs0 items, a path, a modified time and a size, with presence bits in
 * bitField0_: 1 path, 2 modified time, 4 size, 8 kind. Static helpers change the given instance in
 * place, and every list change except clearing goes through ensureItemsMutable first. u maps 1 to
 * the byte 1, 3 to a py0 over DEFAULT_INSTANCE, 4 to a new instance, 5 to a new ss0, 6 to
 * DEFAULT_INSTANCE and any other number to null.
 */
package unnamed;

import java.util.List;

public final class ItemListMessage2 extends dx0 implements gy0 {
    private static final ItemListMessage2 DEFAULT_INSTANCE = new ItemListMessage2();
    private int bitField0_;
    private int kind_;
    private ix0 items_ = oy0.o;
    private long modifiedTime_;
    private long size_;
    private String path_ = "";

    public static ss0 newBuilder() {
        // Whatever DEFAULT_INSTANCE.i() returns is cast to ss0, so it must be an ss0 or the cast
        // throws.
        return (ss0)DEFAULT_INSTANCE.i();
    }

    @Override
    public final Object u(int n, Object object, Object object2) {
        switch (n - 1) {
            default: {
                return null;
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 4: {
                return new ss0(null);
            }
            case 3: {
                return new ItemListMessage2();
            }
            case 2: {
                object = new Object[]{"", "", xs0.class, "", "", "", ""};
                object2 = DEFAULT_INSTANCE;
                return new py0((ItemListMessage2)object2, "", (Object[])object);
            }
            case 0: 
        }
        return (byte)1;
    }

    public final int getItemsCount() {
        return this.items_.size();
    }

    public final xs0 getItem(int index) {
        return (xs0)this.items_.get(index);
    }

    public static ItemListMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final void ensureItemsMutable() {
        ix0 list = this.items_;
        // When items_.c() reports false, items_ is swapped for the list from dx0.n(list) before
        // any change, so edits never land on the list held before, which may be the shared oy0.o.
        if (list.c()) return;
        this.items_ = dx0.n(list);
    }

    public static void setItem(ItemListMessage2 itemList, int index, xs0 item) {
        // getClass() acts as a null check: a null item throws NullPointerException before the list
        // is touched.
        item.getClass();
        itemList.ensureItemsMutable();
        itemList.items_.set(index, item);
    }

    public static void addItem(ItemListMessage2 itemList, xs0 item) {
        item.getClass();
        itemList.ensureItemsMutable();
        itemList.items_.add(item);
    }

    public static void addAllItems(ItemListMessage2 itemList, Iterable iterable) {
        itemList.ensureItemsMutable();
        uv0.f(iterable, itemList.items_);
    }

    public static void clearItems(ItemListMessage2 itemList) {
        // The reference is replaced rather than the list emptied in place, so a list that other
        // code still holds is left unchanged.
        itemList.items_ = oy0.o;
    }

    public static void removeItem(ItemListMessage2 itemList, int index) {
        itemList.ensureItemsMutable();
        itemList.items_.remove(index);
    }

    public static void setPath(ItemListMessage2 itemList, String string2) {
        string2.getClass();
        // Bits are ORed in without clearing others; example: setPath then setSize give 1 | 4 = 5,
        // so hasSize is true (5 & 4 = 4) and hasModifiedTime false (5 & 2 = 0).
        itemList.bitField0_ = 1 | itemList.bitField0_;
        itemList.path_ = string2;
    }

    public static void setModifiedTime(ItemListMessage2 itemList, long l) {
        itemList.bitField0_ = 2 | itemList.bitField0_;
        itemList.modifiedTime_ = l;
    }

    public static void setSize(ItemListMessage2 itemList, long l) {
        itemList.bitField0_ = 4 | itemList.bitField0_;
        itemList.size_ = l;
    }

    public final boolean hasKind() {
        if ((this.bitField0_ & 8) != 0) return true;
        return false;
    }

    public final int getKind() {
        return this.kind_;
    }

    public final String getPath() {
        return this.path_;
    }

    public final List getItemsList() {
        return this.items_;
    }

    public final boolean hasSize() {
        if ((this.bitField0_ & 4) != 0) return true;
        return false;
    }

    /**
     * Getters ignore the bits: on a message whose bit 4 is clear, getSize returns 0, the Java
     * default for a long field.
     */
    public final long getSize() {
        return this.size_;
    }

    public final boolean hasModifiedTime() {
        if ((this.bitField0_ & 2) != 0) return true;
        return false;
    }

    public final long getModifiedTime() {
        return this.modifiedTime_;
    }

    static {
        dx0.q(ItemListMessage2.class, DEFAULT_INSTANCE);
    }
}

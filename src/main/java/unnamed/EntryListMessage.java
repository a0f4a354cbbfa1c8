/*
 * Holds a header and an entries list, and u answers numbered requests: 1 gives the byte 1, 3 a py0
 * over DEFAULT_INSTANCE with an array naming xt0.class, 4 a new instance, 5 a new st0, 6 the
 * shared DEFAULT_INSTANCE, and any other number null.
 */
package unnamed;

import java.util.List;

public final class EntryListMessage extends dx0 implements gy0 {
    private static final EntryListMessage DEFAULT_INSTANCE = new EntryListMessage();
    private int bitField0_;
    private pt0 header_;
    private ix0 entries_ = oy0.o;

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
                return new st0();
            }
            case 3: {
                return new EntryListMessage();
            }
            case 2: {
                object = new Object[]{"", "", xt0.class, ""};
                object2 = DEFAULT_INSTANCE;
                return new py0((EntryListMessage)object2, "", (Object[])object);
            }
            case 0: 
        }
        return (byte)1;
    }

    public final pt0 getHeader() {
        pt0 pt02;
        pt0 pt03 = pt02 = this.header_;
        // header_ stays null until it is set, so callers get pt0.x() instead of null.
        if (pt02 != null) return pt03;
        return pt0.x();
    }

    public static EntryListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final List getEntriesList() {
        return this.entries_;
    }

    static {
        // Static initializers run in source order, so DEFAULT_INSTANCE is already built when it is
        // passed to dx0.q.
        dx0.q(EntryListMessage.class, DEFAULT_INSTANCE);
    }
}

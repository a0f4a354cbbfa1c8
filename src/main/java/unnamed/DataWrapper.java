/*
 * Wraps a ds0 made by ds0.w() and reads its x() and v() values through the held field o.
 */
package unnamed;

public final class DataWrapper extends zw0 implements gy0 {
    public DataWrapper() {
        super(ds0.w());
    }

    public final String getName() {
        return ((ds0) this.o).x();
    }

    public final int getCount() {
        return ((ds0) this.o).v();
    }

    /**
     * The yr0 argument is ignored, so this constructor does the same as the no-argument one.
     */
    public DataWrapper(yr0 ignored) {
        super(ds0.w());
    }
}

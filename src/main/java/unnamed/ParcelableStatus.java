package unnamed;

/**
 * Values read from a parcel by StatusCreator.
 */
public final class ParcelableStatus {

    /**
     * Six ints, a flag and a text, in the order StatusCreator passes them.
     */
    public static final class Entry {
        public final int[] numbers;
        public final boolean flag;
        public final String text;

        public Entry(int i1, int i2, int i3, int i4, int i5, int i6, boolean flag, String text) {
            this.numbers = new int[] {i1, i2, i3, i4, i5, i6};
            this.flag = flag;
            this.text = text;
        }
    }
}

package unnamed;

/**
 * Values read from a parcel by PayloadCreator.
 */
public final class PayloadContainer {

    /**
     * An int value and its lines of text.
     */
    public static final class Data {
        public final int value;
        public final String[] strings;

        public Data(int value, String[] strings) {
            this.value = value;
            this.strings = strings;
        }
    }
}

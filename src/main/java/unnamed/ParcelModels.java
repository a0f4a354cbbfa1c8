package unnamed;

/**
 * Values read from a parcel by the creators beside this file.
 */
public final class ParcelModels {

    /**
     * Two strings read by PairCreator.
     */
    public static final class StringPair {
        public final String first;
        public final String second;

        public StringPair(String first, String second) {
            this.first = first;
            this.second = second;
        }
    }
}

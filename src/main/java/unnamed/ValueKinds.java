package unnamed;

/**
 * The kinds of a value, as EnumSwitchMap indexes them.
 */
public final class ValueKinds {

    /**
     * One entry for each of the seven kinds, in ordinal order.
     */
    public static final class Kind {
        public static final int[] VALUES = {1, 2, 3, 4, 5, 6, 7};
    }
}

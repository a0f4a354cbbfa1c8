package unnamed;

/**
 * Keys that are told apart by equals and hashCode.
 */
public final class KeyEquality {

    /**
     * A key; implementations decide how they compare.
     */
    public interface Key {
    }
}

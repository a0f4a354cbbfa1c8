package unnamed;

/**
 * Both methods always throw NullPointerException, so instances must never be compared or hashed.
 */
public final class NonComparable implements KeyEquality.Key {

    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}

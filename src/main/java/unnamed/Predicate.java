package unnamed;

/**
 * Tells whether a type number is supported (see SupportedTypeChecker).
 */
public interface Predicate {
    boolean isSupportedType(int type);
}

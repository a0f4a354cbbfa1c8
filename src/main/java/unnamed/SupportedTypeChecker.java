/*
 * Shared predicate that accepts only types 1 and 2 and rejects every other value.
 */
package unnamed;

public final class SupportedTypeChecker implements Predicate {

  public static final Predicate instance = ((Predicate) (new SupportedTypeChecker()));

  @Override
  public final boolean isSupportedType(int type) {
    return type == 1 || type == 2;
  }
}

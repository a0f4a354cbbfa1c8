/*
 * Empty generic type with no fields or methods; T is not used in the class body.
 */
package unnamed;

public class TypedBox<T> {
}

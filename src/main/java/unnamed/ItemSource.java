/*
 * Looks up an IntEnum-typed item by its integer number.
 */
package unnamed;

public interface ItemSource<T extends IntEnum> {
    T getItem(int number);
}

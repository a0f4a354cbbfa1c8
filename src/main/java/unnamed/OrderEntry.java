package unnamed;

/**
 * One entry of an order, named by a string (see MappedStringIterator).
 */
public final class OrderEntry {
    public final String name;

    public OrderEntry(String name) {
        this.name = name;
    }
}

package unnamed;

/**
 * Contract for storing values and for reading, removing or clearing them by integer id.
 */
public interface ValueStore {

    <T> void put(T value);

    <T> T get(int valueId, Class<T> clazz);

    <T> T getOrNull(int valueId, Class<T> clazz);

    void remove(int valueId);

    void clear();
}

/*
 * Lazily created process-wide instance; getInstance() is synchronized so concurrent first calls
 * share one object.
 */
package unnamed;

public class InstanceHolder {
    public static InstanceHolder instance;
    public static synchronized InstanceHolder getInstance() {
        if (instance == null) {
            instance = new InstanceHolder();
        }
        return instance;
    }
}

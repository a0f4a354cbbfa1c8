/*
 * Holds one shared instance, created eagerly, of a class that has no state or behaviour.
 */
package unnamed;

public class SharedInstanceHolder {
    public static final SharedInstanceHolder INSTANCE = new SharedInstanceHolder();
}

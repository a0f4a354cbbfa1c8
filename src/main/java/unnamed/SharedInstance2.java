/*
 * Holds one eagerly created instance of itself in INSTANCE for shared use.
 */
package unnamed;

public final class SharedInstance2 extends InstanceBase {
    public static final SharedInstance2 INSTANCE = new SharedInstance2();
}

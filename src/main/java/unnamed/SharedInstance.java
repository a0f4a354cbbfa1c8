/*
 * A class whose one shared instance is created eagerly in INSTANCE.
 */
package unnamed;

public class SharedInstance {
    public static final SharedInstance INSTANCE = new SharedInstance();
}

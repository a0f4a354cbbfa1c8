/*
 * Base for registered flags. The constructor casts the default into value, reads
 * FlagRegistry.instance under the FlagRegistry class lock, and appends itself to that registry's
 * flags list.
 */
package unnamed;

@Deprecated
public abstract class ConfigFlag<T> {
    public final T value;

    @Deprecated
    public static class BooleanFlag extends ConfigFlag<Boolean> {
        public BooleanFlag(int id, String name, Boolean value) {
            super(id, name, value, null);
        }
    }

    public ConfigFlag(int id, String name, Object defaultValue, FlagSource source) {
        this.value = (T) defaultValue;
        FlagRegistry initial = FlagRegistry.instance;
        FlagRegistry registry;
        synchronized (FlagRegistry.class) {
            registry = FlagRegistry.instance;
        }
        registry.flags.items.add(this);
    }
}

/*
 * Hook that casts both arguments to their entry types, requires AppLogger.INSTANCE.get() to be
 * non-null, then returns the second argument unchanged.
 */
package unnamed;

import java.util.Objects;

public final class ComponentBinder implements BiFunctionHook {

    @Override
    public Object apply(Object component, Object observer) {
        ComponentEntry entry = (ComponentEntry) component;
        ComponentEntry.Value value = (ComponentEntry.Value) observer;
        // Throws NullPointerException before returning if the logger instance is absent.
        Objects.requireNonNull(AppLogger.INSTANCE.get());
        return value;
    }
}

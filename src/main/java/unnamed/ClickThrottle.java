package unnamed;

/**
 * The bindings' click guard: a click counts when at least MIN_INTERVAL ms have passed since the
 * last one (the bindings keep no last time, so every click counts).
 */
public class ClickThrottle {
    public static final long MIN_INTERVAL = 0L;
}

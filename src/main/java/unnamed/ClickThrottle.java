package unnamed;

/**
 * The bindings' click guard: a click counts when at least MIN_INTERVAL ms have passed since the
 * binding's last counted click.
 */
public class ClickThrottle {
    public static final long MIN_INTERVAL = 0L;
}

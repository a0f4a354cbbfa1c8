/*
 * Hook that looks up the logger instance and returns the incoming object cast to Throwable.
 */
package unnamed;

public final class ThrowableMapper implements OnSubscribeHook {
    @Override
    public Object apply(Object error) {
        AppLogger.instance.getInstance();
        // Input that is not a Throwable throws ClassCastException; otherwise the same object is
        // returned.
        return (Throwable) error;
    }
}

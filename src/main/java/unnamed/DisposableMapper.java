/*
 * Returns the given SubscriptionHandle unchanged after checking that AppLogger.INSTANCE has a
 * hook; a null hook throws NullPointerException.
 */
package unnamed;

import java.util.Objects;

public final class DisposableMapper implements OnSubscribeHook {
    @Override
    public Object apply(final Object o) {
        final SubscriptionHandle disposable = (SubscriptionHandle) o;
        Objects.requireNonNull(AppLogger.INSTANCE.getHook());
        return disposable;
    }
}

package unnamed;

/**
 * Helper class to hold a shared, always unsubscribed Subscription
 */
public final class LockHolder {
    /**
     * Holds no state, so this one shared instance serves every caller.
     */
    public static final NoOpListener INSTANCE;

    static {
        INSTANCE = new NoOpListener();
    }

    /**
     * An unsubscribed instance that can be used in instances where subscribing to
     * a real subscriber is not possible but an unsubscribed indicator is needed.
     */
    public static final class NoOpListener implements Subscription {
        @Override
        public void unsubscribe() {
        }

        @Override
        public boolean isUnsubscribed() {
            return true;
        }
    }
}

package unnamed;

/**
 * Single-instance enum that always reports itself as active and does nothing when stopped.
 */
public enum NoOpHandler implements ul3 {
    INSTANCE;

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public void onStop() {
    }
}

package unnamed;

/**
 * Whether a screen's countdown is running.
 */
public enum BiometricState {
    STARTED,
    STOPPED
}

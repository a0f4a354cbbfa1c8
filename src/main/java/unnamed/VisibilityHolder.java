package unnamed;

/**
 * Whether its owner is visible: LifecycleVisibilityObserver sets it from ON_START to ON_STOP.
 */
public class VisibilityHolder {
    public boolean visible;
}

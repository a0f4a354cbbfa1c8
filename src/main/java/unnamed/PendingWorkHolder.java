package unnamed;

/**
 * Holds the work waiting to run; ResetTask clears it.
 */
public class PendingWorkHolder {
    public Object pendingWork;
}

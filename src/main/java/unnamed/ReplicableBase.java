package unnamed;

/**
 * Base of Replicable; adds no methods.
 */
public interface ReplicableBase {
}

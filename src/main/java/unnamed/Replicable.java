package unnamed;

/**
 * A type which can create a copy of itself.
 */
public interface Replicable extends ReplicableBase, Cloneable {
    /**
     * Returns a copy of this object, typed as Replicable.
     */
    Replicable copy();
}

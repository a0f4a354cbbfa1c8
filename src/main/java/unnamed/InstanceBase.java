package unnamed;

/**
 * Base of SharedInstance2; adds nothing.
 */
public abstract class InstanceBase {
}

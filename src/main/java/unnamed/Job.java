package unnamed;

/**
 * A unit of work; BaseTask implements it and leaves the work to subclasses.
 */
public interface Job {
}

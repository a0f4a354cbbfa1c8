/*
 * Abstract base for jobs that adds nothing to the Job interface.
 */
package unnamed;

public abstract class BaseTask implements Job {
	
}

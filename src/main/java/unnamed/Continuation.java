package unnamed;

/**
 * Computes a result from a finished task.
 *
 * @param <TResult>             the result type of the task this continuation receives.
 * @param <TContinuationResult> the type this continuation returns.
 */
public interface Continuation<TResult, TContinuationResult> {

    TContinuationResult continueWith(Task2<TResult> task) throws Exception;
}

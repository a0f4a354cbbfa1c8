/*
 * Merges the completion, error and cancel listener contracts into one type with no members of its
 * own.
 */
package unnamed;

public interface TypedSource<T> extends TaskCompletionListener<T>, ErrorCallback, TaskCancelListener {
}

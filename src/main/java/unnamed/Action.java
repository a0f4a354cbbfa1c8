/*
 * A callback with no arguments and no result; RunnableDisposable.run calls it on the worker
 * thread.
 */
package unnamed;

public interface Action {
   void call();
}

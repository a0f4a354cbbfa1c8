/*
 * Callback interface with a single method that receives the Exception for a failure.
 */
package unnamed;

public interface ErrorCallback {
    void onError(Exception exception);
}

/*
 * Callback that receives a single value of type S.
 */
package unnamed;

public interface ValueCallback2<S> {
    void accept(S value);
}

/*
 * Callback for one operation's success value, error or completion.
 */
package unnamed;

public interface ResultCallback2<T> {
    void onComplete();

    void onError(Throwable th);

    void onSuccess(T t);
}

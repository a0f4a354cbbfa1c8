package unnamed;

/**
 * A call representation to retrieve response from server
 */
public interface ApiCall<T> extends Cloneable {

    /**
     * Queue the call to retrieve the response
     *
     * @param callback Callback
     */
    void enqueue(ApiCallback<T> callback);

    /**
     * Cancel the performing call
     */
    void cancel();

    /**
     * @return TimeOut
     */
    CallTimeout timeout();

    /**
     * @return Is executed or not
     */
    boolean isExecuted();

    /**
     * @return Clone
     */
    ApiCall<T> clone();
}

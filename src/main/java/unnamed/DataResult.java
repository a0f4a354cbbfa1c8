package unnamed;

/**
 * The data a DataOwner held when DataCallable ran.
 */
public final class DataResult {
    public final Object data;

    public DataResult(Object data) {
        this.data = data;
    }
}

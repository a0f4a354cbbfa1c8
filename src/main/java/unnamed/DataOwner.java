package unnamed;

/**
 * Holds the data that DataCallable hands on in a DataResult.
 */
public class DataOwner {
    public Object data;
}

package unnamed;

/**
 * Holds the current receipt; ReceiptCallable reads it when it runs.
 */
public class ReceiptSource {
    public Object receipt;
}

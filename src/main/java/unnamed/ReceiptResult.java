package unnamed;

/**
 * The receipt a ReceiptSource held when ReceiptCallable ran.
 */
public final class ReceiptResult {
    public final Object receipt;

    public ReceiptResult(Object receipt) {
        this.receipt = receipt;
    }
}

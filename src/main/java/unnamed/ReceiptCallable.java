/*
 * Callable that, on each call, wraps the source's current receipt field in a new ReceiptResult.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ReceiptCallable implements Callable {
    public final ReceiptSource source;

    public ReceiptCallable(ReceiptSource receiptSource) {
        this.source = receiptSource;
    }

    @Override
    public final Object call() {
        return new ReceiptResult(this.source.receipt);
    }
}

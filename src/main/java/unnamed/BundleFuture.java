package unnamed;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A Bundle that the AdService delivers later; getBundle waits for it a given time.
 */
public final class BundleFuture {
    private final CountDownLatch delivered = new CountDownLatch(1);
    private volatile Bundle bundle;

    public void deliver(Bundle bundle) {
        this.bundle = bundle;
        delivered.countDown();
    }

    /**
     * The delivered Bundle, or null when none came within timeoutMillis.
     */
    public Bundle getBundle(long timeoutMillis) {
        try {
            delivered.await(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return bundle;
    }
}

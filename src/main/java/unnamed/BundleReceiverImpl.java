package unnamed;

import android.os.Bundle;

/**
 * Hands each received Bundle on to a BundleFuture.
 */
public class BundleReceiverImpl extends BundleReceiverStub {
    public final BundleFuture result;

    public BundleReceiverImpl(BundleFuture result) {
        this.result = result;
    }

    @Override
    public void receiveBundle(Bundle bundle) {
        result.deliver(bundle);
    }
}

/*
 * Action1 that reports each received value to the callback as an AuthException built from the
 * value's toString text; a null value throws NullPointerException.
 */
package unnamed;

import rx.functions.Action1;

public final class StringConsumer implements Action1 {
    public final SdkRequestCallback output;

    @Override
    public final void call(Object val) {
        this.output.onError(new AuthException(val.toString()));
    }

    public StringConsumer(SdkRequestCallback callback) {
        this.output = callback;
    }
}

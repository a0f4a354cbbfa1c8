/*
 * Receives a response from an Rx stream, casts it to Result<String>, decodes it through the sender
 * and passes the decoded result to the callback's onResult. An AuthException thrown while
 * decoding, or by onResult itself, goes to onError instead.
 */
package unnamed;

import com.dravetro.auth.x.android.dto.Result;

import rx.functions.Action1;

/**
 * Takes a plain (unencrypted) response: verifies and unwraps it, and hands it to the callback.
 */
public final class SuppressOEMInfo implements Action1 {
    public final SignedRequestSender sender;
    public final SdkRequestCallback callback;
    public final boolean base64Payload;

    public SuppressOEMInfo(SignedRequestSender sender, SdkRequestCallback callback, boolean base64Payload) {
        this.sender = sender;
        this.callback = callback;
        this.base64Payload = base64Payload;
    }

    @Override
    public void call(Object result) {
        try {
            // Only base64Payload varies between instances; the other decode arguments are fixed as
            // null and false.
            callback.onResult(sender.decodeResponse(null, (Result<String>) result, false, base64Payload, false));
        } catch (AuthException e) {
            callback.onError(e);
        }
    }
}

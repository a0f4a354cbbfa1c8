/*
 * Rx callback that turns a raw auth Result into a decoded response for an SDK callback. The
 * request's key pair and the two session flags, held since construction, are passed to the
 * SignedRequestSender's decoder.
 */
package unnamed;

import com.dravetro.auth.x.android.dto.Result;
import com.dravetro.auth.x.android.dto.request.CommonRequestContent;

import rx.functions.Action1;

public final class AuthResultConsumer implements Action1 {
    public final SignedRequestSender authHelper;
    public final SdkRequestCallback callback;
    public final boolean keepSession;
    public final CommonRequestContent request;
    public final boolean rememberDevice;

    public AuthResultConsumer(SignedRequestSender authHelper,
                              SdkRequestCallback callback,
                              CommonRequestContent request,
                              boolean keepSession,
                              boolean rememberDevice) {
        this.authHelper     = authHelper;
        this.callback       = callback;
        this.keepSession    = keepSession;
        this.request        = request;
        this.rememberDevice = rememberDevice;
    }

    @Override
    public final void call(Object result) {
        try {
            // A decode success goes to onResult and an AuthException goes to onError; no other
            // exception is caught, so a failed cast to Result reaches the caller.
            callback.onResult(authHelper.decodeResponse(request.getBaseRequest().getKeyPair(),
                    (Result) result, true, keepSession, rememberDevice));
        } catch (AuthException e) {
            callback.onError(e);
        }
    }

}

package unnamed;

import com.dravetro.auth.x.android.dto.Result;
import com.dravetro.auth.x.android.dto.request.CommonRequestContent;

public final class AuthResultConsumer implements ErrorHandler {
    public final SignedRequestSender authHelper;
    public final AuthCallback callback;
    public final boolean keepSession;
    public final CommonRequestContent request;
    public final boolean rememberDevice;

    public AuthResultConsumer(SignedRequestSender authHelper,
                              AuthCallback callback,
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
    public final void accept(Object result) {
        try {
            callback.onSuccess(authHelper.decodeResponse(request.getBaseRequest().getKeyPair(),
                    (Result) result, true, keepSession, rememberDevice));
        } catch (AuthException e) {
            callback.onError(e);
        }
    }

}

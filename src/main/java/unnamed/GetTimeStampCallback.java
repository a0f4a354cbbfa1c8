package unnamed;

import rx.functions.Action1;

/**
 * Hands a failed plain request (no connection, an unreadable answer) to the callback.
 */
public final class GetTimeStampCallback implements Action1<Throwable> {
    public final SdkRequestCallback callback;

    public GetTimeStampCallback(SdkRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void call(Throwable error) {
        callback.onError(new AuthException(error.toString(), error));
    }
}

package unnamed;

import rx.functions.Action1;

/**
 * Hands a failed plain request (no connection, an unreadable answer) to the callback.
 */
public final class GetTimeStampCallback implements Action1<Throwable> {
    public final ResultCallback3 callback;

    public GetTimeStampCallback(ResultCallback3 callback) {
        this.callback = callback;
    }

    @Override
    public void call(Throwable error) {
        callback.onError(new AuthException(error.toString(), error));
    }
}

/*
 * Delivers the result of an Rx request to a KeyCallback, posting every outcome to the main thread
 * through its Handler. A non-null body goes to onSuccess and a null one to onFailure with the
 * default dialog message. HTTP errors split between onSpecialError for 499 and onServerError for
 * other codes, both formatted by ErrorFormatter. Any other throwable goes to
 * CseRequestClient.handleError.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import retrofit2.adapter.rxjava.HttpException;
import rx.Subscriber;

/**
 * Hands a plain (unencrypted) answer to its callback on the main thread; status 499 is the
 * special error, other statuses and failures take the client's error handling.
 */
public class KeyResponseSubscriber extends Subscriber<Object> {
    public final CseRequestClient client;
    public final RequestContract.KeyCallback callback;
    /**
     * Bound to the main looper, so whichever thread Rx calls on, the callback runs on the UI
     * thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public KeyResponseSubscriber(CseRequestClient client, RequestContract.KeyCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onNext(Object body) {
        handler.post(() -> {
            if (body != null) {
                callback.onSuccess(body);
            } else {
                callback.onFailure(DialogMessage.ERROR_MESSAGE_DEFAULT.toMessageObject().getMessage());
            }
        });
    }

    @Override
    public void onError(Throwable throwable) {
        handler.post(() -> {
            if (throwable instanceof HttpException) {
                int code = ((HttpException) throwable).code();
                if (code == 499) {
                    callback.onSpecialError(ErrorFormatter.getInstance().format(code));
                } else {
                    callback.onServerError(ErrorFormatter.getInstance().format(code));
                }
            } else {
                CseRequestClient.handleError(client, callback, throwable);
            }
        });
    }

    @Override
    public void onCompleted() {
    }
}

/*
 * Rx subscriber for one encrypted request that keeps the key the request was encrypted with. Every
 * outcome is posted to the main thread first: a body is decrypted there, an HTTP error becomes a
 * status message, and any other error goes to the client's handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import retrofit2.adapter.rxjava.HttpException;
import rx.Subscriber;

/**
 * Decrypts an encrypted answer with the key it was requested with and hands it to its callback on
 * the main thread.
 */
public class EncryptedResponseSubscriber extends Subscriber<String> {
    public final CseRequestClient client;
    public final RequestContract.ContractCallback callback;
    public final String encryptionKey;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public EncryptedResponseSubscriber(CseRequestClient client, RequestContract.ContractCallback callback, String encryptionKey) {
        this.client = client;
        this.callback = callback;
        this.encryptionKey = encryptionKey;
    }

    @Override
    public void onNext(String body) {
        // Decryption also runs inside the posted task; an ApiException from it becomes onFailure
        // with its message.
        handler.post(() -> {
            try {
                callback.onSuccess(CseRequestClient.decryptResponse(client, encryptionKey, body));
            } catch (ApiException e) {
                callback.onFailure(e.getMessage());
            }
        });
    }

    @Override
    public void onError(Throwable throwable) {
        handler.post(() -> {
            if (throwable instanceof HttpException) {
                // The status code maps through ErrorFormatter, e.g. 403 gives the unauthorized
                // message.
                callback.onServerError(ErrorFormatter.getInstance().format(((HttpException) throwable).code()));
            } else {
                CseRequestClient.handleError(client, callback, throwable);
            }
        });
    }

    @Override
    public void onCompleted() {
    }
}

/*
 * Retrofit callback for an encrypted string request that routes the outcome to a contract
 * callback; decryption uses the key given at construction.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResponseCallback2 implements Callback<String> {
    public final CseRequestClient owner;
    public final RequestContract.ContractCallback callback;
    public final String key;

    public ResponseCallback2(CseRequestClient owner, RequestContract.ContractCallback callback, String key) {
        this.owner = owner;
        this.callback = callback;
        this.key = key;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Outcomes: a body is decrypted and passed to onSuccess; an empty body gets the default
        // error; a failed status goes to onServerError.
        if (response.isSuccessful()) {
            String encryptedData = response.body();
            if (encryptedData != null) {
                try {
                    // A decryption failure surfaces as ApiException, whose message is reported
                    // through onError instead of onSuccess.
                    callback.onSuccess(CseRequestClient.decryptResponse(owner, this.key, encryptedData));
                } catch (ApiException exception) {
                    callback.onError(exception.getMessage());
                }
            } else {
                callback.onError(DialogMessage.ERROR_MESSAGE_DEFAULT.toMessageObject().getMessage());
            }
        } else {
            // Only the status code is passed on here; the error body is not read.
            callback.onServerError(ErrorFormatter.getInstance().format(response.code()));
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // Transport failures, where no response arrived, are handed to the client's shared
        // handleError along with this callback.
        CseRequestClient.handleError(owner, callback, t);
    }
}

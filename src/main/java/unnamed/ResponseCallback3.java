/*
 * Retrofit callback that decrypts an encrypted string response for a
 * RequestContract.ContractCallback, using the key the request was encrypted with.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResponseCallback3 implements Callback<String> {
    public final CseRequestClient service;
    public final RequestContract.ContractCallback listener;
    public final String key;

    public ResponseCallback3(CseRequestClient service, RequestContract.ContractCallback listener, String key) {
        this.service = service;
        this.listener = listener;
        this.key = key;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Non-2xx status codes skip decryption and go to onServerError, with the code formatted by
        // ErrorFormatter.
        if (response.isSuccessful()) {
            String encryptedResponse = response.body();
            // A successful response with a null body is reported as the default error message
            // instead of being decrypted.
            if (encryptedResponse != null) {
                try {
                    String decryptedResponse = CseRequestClient.decryptResponse(this.service, this.key, encryptedResponse);
                    this.listener.onSuccess(decryptedResponse);
                } catch (ApiException e) {
                    // A body that fails to decrypt goes to onError with the exception's message,
                    // not to onSuccess.
                    listener.onError(e.getMessage());
                }
            } else {
                this.listener.onError(DialogMessage.ERROR_MESSAGE_DEFAULT.toMessageObject().getMessage());
            }
        } else {
            this.listener.onServerError(ErrorFormatter.getInstance().format(response.code()));
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // Transport failures, where no response arrived, are handed to the client's shared error
        // handler.
        CseRequestClient.handleError(service, this.listener, t);
    }
}

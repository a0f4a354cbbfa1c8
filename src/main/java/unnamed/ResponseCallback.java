/*
 * Handles a Retrofit string call for a tagged request. A successful response with a body is
 * decrypted by CseRequestClient.decryptResponse and passed to onSuccess. An ApiException or a
 * missing body goes to onError, an HTTP error status goes to onFailure, and a transport failure
 * goes to CseRequestClient.handleError.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResponseCallback implements Callback<String> {
    public final CseRequestClient client;
    public final RequestContract.ContractCallback listener;
    public final String tag;

    public ResponseCallback(CseRequestClient client, RequestContract.ContractCallback listener, String tag) {
        this.client = client;
        this.listener = listener;
        this.tag = tag;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // isSuccessful covers codes 200 to 299; for example, a 500 goes to onFailure with
        // ErrorFormatter's text for 500.
        if (response.isSuccessful()) {
            Object responseBody = response.body();
            if (responseBody != null) {
                try {
                    listener.onSuccess(CseRequestClient.decryptResponse(client, tag, (String) responseBody));
                } catch (ApiException e) {
                    listener.onError(e.getMessage());
                }
            } else {
                listener.onError(DialogMessage.ERROR_MESSAGE_DEFAULT.toMessageObject().getMessage());
            }
        } else {
            listener.onFailure(ErrorFormatter.getInstance().format(response.code()));
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable th) {
        CseRequestClient.handleError(client, listener, th);
    }
}

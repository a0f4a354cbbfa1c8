/*
 * Reacts to a CSEResult on the email screen. On success it builds a user request from the client
 * id and the entered username, serialises its data to JSON with Gson and encrypts it with a
 * freshly generated key. It then posts the request through the client's API, with
 * ResponseCallback3 decrypting the reply for EmailRequestCallback. On failure it shows the error
 * and finishes the activity.
 */
package unnamed;

import com.google.gson.Gson;
import androidx.lifecycle.Observer;

import com.lk.efutures.R;
import com.lk.efutures.dto.CSEBaseRequest;
import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.dto.request.UserRequest;
import com.lk.efutures.ui.email.EmailActivity;

import java.util.Objects;

public final class EmailActivityObserver implements Observer {
    public final EmailActivity activity;

    public EmailActivityObserver(EmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object activity) {
        EmailActivity owner = this.activity;
        CSEResult result = (CSEResult) activity;
        int flag = EmailActivity.defaultFlag;
        Objects.requireNonNull(owner);
        if (result.getState()) {
            EmailViewModel viewModel = owner.viewModel;
            String payload = owner.getEncodedPayload();
            String clientId = owner.getResources().getString(R.string.cse_client_id);
            Objects.requireNonNull(viewModel);
            UserRequest userRequest = new UserRequest();
            userRequest.setClientID(clientId);
            // The username LiveData must already hold a value here, because toString() is called
            // on it directly.
            userRequest.setUsername(viewModel.username.getValue().toString());
            CSEBaseRequest request = new CSEBaseRequest(userRequest, payload, viewModel.loadAccessToken(), viewModel.getDeviceId());
            RequestContract service = viewModel.authService;
            CryptoHelper crypto = viewModel.crypto;
            // The same key encrypts the request and is handed to ResponseCallback3, which needs it
            // to decrypt the response body.
            String key = crypto.generateKey();
            EmailRequestCallback callback = new EmailRequestCallback(viewModel);
            CseRequestClient client = (CseRequestClient) service;

            Objects.requireNonNull(client);
            try {
                Gson serializer = new Gson();
                String json = serializer.toJson(request.getData());
                String encrypted = client.encryptRequest(key, json);
                // The access token goes into the header value after the word Authorization and a
                // space; the certificate string and device id are sent alongside it.
                client.api.postEncrypted(encrypted, request.getCertString(), "Authorization " + request.getAccessToken(), request.getDevice()).enqueue(new ResponseCallback3(client, callback, key));
            } catch (ApiException e) {
                callback.onError(e.getMessage());
            }
        } else {
            owner.showMessage(result.getError());
            owner.finish();
        }
    }
}

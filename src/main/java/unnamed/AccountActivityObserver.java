/*
 * Reacts to a CSEResult published to the account screen and decides which request AccountActivity
 * sends next. On a successful result it reads owner.requestType at that moment. For values 1 to 4
 * it builds a payload from the activity and passes it either to the view model or to the
 * CseRequestClient held as the view model's authService; any other value does nothing. On a failed
 * result it closes the dialog, shows the error and finishes the activity.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.lk.efutures.R;
import com.lk.efutures.dto.CSEBaseRequest;
import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.dto.request.UserRequest;
import com.lk.efutures.ui.acopen.AccountActivity;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Objects;

public final class AccountActivityObserver implements Observer {
    public final AccountActivity activity;

    public AccountActivityObserver(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object activity) {
        AccountActivity owner = this.activity;
        CSEResult result = (CSEResult) activity;
        int flag = AccountActivity.defaultFlag;
        Objects.requireNonNull(owner);
        // getState() chooses between sending the next request and closing the screen; getError()
        // is read only in the failure branch.
        if (result.getState()) {
            int requestType = owner.requestType;
            String payload;
            if (requestType == 1) {
                AccountViewModel viewModel = owner.viewModel;
                payload = owner.getEncodedPayload();
                viewModel.sendPayload(payload);
            } else {
                AccountViewModel viewModel;
                CSEBaseRequest request;
                String text;
                // Type 2 adds the client id string resource. The two key-related checked
                // exceptions are caught here and turned into the default error dialog message, so
                // they never propagate out of the observer.
                if (requestType == 2) {
                    try {
                        viewModel = owner.viewModel;
                        payload = owner.getEncodedPayload();
                        text = owner.getString(R.string.cse_client_id);
                        viewModel.sendClientPayload(payload, text);
                    } catch (InvalidKeySpecException e) {
                        e.printStackTrace();
                        text = DialogMessage.ERROR_MESSAGE_DEFAULT.toMessageObject().getMessage();
                        owner.showMessage(text);
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                        text = DialogMessage.ERROR_MESSAGE_DEFAULT.toMessageObject().getMessage();
                        owner.showMessage(text);
                    }
                } else {
                    RequestContract service;
                    CryptoHelper crypto;
                    String key;
                    if (requestType == 3) {
                        viewModel = owner.viewModel;
                        payload = owner.getEncodedPayload();
                        // Type 3 sends an empty-string body, so only the encoded payload, the
                        // stored access token and the device id carry data.
                        request = new CSEBaseRequest("", payload, viewModel.loadAccessToken(), viewModel.getDeviceId());
                        service = viewModel.authService;
                        crypto = viewModel.crypto;
                        // A new key is generated for every request and passed to the client along
                        // with it.
                        key = crypto.generateKey();
                        PlainRequestCallback plainCallback = new PlainRequestCallback(viewModel);
                        CseRequestClient client = (CseRequestClient) service;
                        client.submitPlainHeaders(request, key, plainCallback);
                    } else if (requestType == 4) {
                        viewModel = owner.viewModel;
                        payload = owner.getEncodedPayload();
                        String clientId = owner.getString(R.string.cse_client_id);
                        Objects.requireNonNull(viewModel);
                        UserRequest userRequest = new UserRequest();
                        userRequest.setClientID(clientId);
                        userRequest.setUsername(viewModel.emailAddress.getValue().toString());
                        request = new CSEBaseRequest(userRequest, payload, viewModel.loadAccessToken(), viewModel.getDeviceId());
                        service = viewModel.authService;
                        crypto = viewModel.crypto;
                        key = crypto.generateKey();
                        AuthCallback authCallback = new AuthCallback(viewModel);
                        CseRequestClient client = (CseRequestClient) service;
                        client.submitEncryptedH(request, key, authCallback);
                    }
                }
            }
        } else {
            // The dialog is dismissed before the message is shown, and the activity is finished
            // last.
            owner.dismissDialog();
            String error = result.getError();
            owner.showMessage(error);
            owner.finish();
        }
    }
}

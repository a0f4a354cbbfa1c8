/*
 * Observer for a CSE result on the password change screen. On success it sends the encoded payload
 * by one of two routes, chosen by the activity's state field; on failure it shows the error and
 * closes the activity. State 1 builds a CSEBaseRequest from the payload, the stored access token
 * and the device id, and submits it through the view model's auth service with a
 * PasswordPolicyCallback. State 2 passes the payload and a client id string resource to the view
 * model's encrypted submit. Any other state value does nothing.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.lk.efutures.R;
import com.lk.efutures.dto.CSEBaseRequest;
import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.ui.profile.pwchange.PasswordChangeActivity;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

public final class PasswordChangeKeyObserver implements Observer {
    public final PasswordChangeActivity activity;

    public PasswordChangeKeyObserver(final PasswordChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object result) {
        final PasswordChangeActivity $this = this.activity;
        // The cast throws ClassCastException when the value is not a CSEResult.
        final CSEResult cSEResult = (CSEResult) result;
        int defaultValue = PasswordChangeActivity.DEFAULT_CODE;
        if (cSEResult.getState()) {
            int requestType = $this.state;
            if (requestType == 1) {
                PasswordViewModel $this$onChanged_this = $this.viewModel;
                CSEBaseRequest request = new CSEBaseRequest<>("", $this.getEncodedPayload(), $this$onChanged_this.loadAccessToken(), $this$onChanged_this.getDeviceId());
                // authService is cast to CseRequestClient below, so any other RequestContract
                // implementation throws ClassCastException.
                RequestContract repository = $this$onChanged_this.authService;
                // This token is read from the repository and passed to the submit call separately
                // from the token loadAccessToken placed inside the request.
                String accessToken = $this$onChanged_this.repository.getAccessToken();
                PasswordPolicyCallback callback = new PasswordPolicyCallback($this$onChanged_this);
                ((CseRequestClient) repository).submitPlainHeaders(request, accessToken, callback);
            } else if (requestType == 2) {
                try {
                    $this.viewModel.submitEncrypted($this.getEncodedPayload(), $this.getString(R.string.cse_client_id));
                } catch (final InvalidKeySpecException | NoSuchAlgorithmException ex2) {
                    ex2.printStackTrace();
                    $this.showMessage(DialogMessage.ERROR_MESSAGE_DEFAULT.toMessageObject().getMessage());
                }
            }
        } else {
            $this.showMessage(cSEResult.getError());
            // Runs right after the error is shown, so the activity closes on every failed result.
            $this.finish();
        }
    }
}

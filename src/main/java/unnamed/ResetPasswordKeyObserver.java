package unnamed;

import androidx.lifecycle.Observer;

import com.lk.efutures.R;
import com.lk.efutures.dto.CSEBaseRequest;
import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.ui.profile.reset.ResetPasswordActivity;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

/**
 * The key request's result on the reset screen: in state 1 the password policy is fetched, in
 * state 2 the new password is sent. A failed key request is shown and the screen closes.
 */
public final class ResetPasswordKeyObserver implements Observer<CSEResult> {
    public final ResetPasswordActivity activity;

    public ResetPasswordKeyObserver(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(CSEResult result) {
        if (!result.getState()) {
            activity.showMessage(result.getError());
            activity.finish();
            return;
        }
        ResetPasswordCallbacks viewModel = activity.viewModel;
        if (activity.state == 1) {
            CSEBaseRequest request = new CSEBaseRequest<>("", activity.getEncodedPayload(), viewModel.loadAccessToken(), viewModel.getDeviceId());
            ((CseRequestClient) viewModel.authService).submitPlainHeaders(request, viewModel.repository.getAccessToken(), new ResetPasswordPolicyCallback(viewModel));
        } else if (activity.state == 2) {
            try {
                viewModel.submitEncrypted(activity.getEncodedPayload(), activity.getString(R.string.cse_client_id));
            } catch (InvalidKeySpecException | NoSuchAlgorithmException e) {
                activity.showMessage(DialogMessage.ERROR_MESSAGE_DEFAULT.toMessageObject().getMessage());
            }
        }
    }
}

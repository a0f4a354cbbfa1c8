/*
 * Reacts to a token-verification result in the biometric screen. An expired token sets a 3000 ms
 * timeout, changes the title and starts session authentication. A valid token finishes with code
 * 20 and the success message, and a failed request finishes with code 25 and its error.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.dravetro.auth.x.android.dto.Result;
import com.dravetro.auth.x.android.dto.response.TokenVerifyResponse;
import com.dravetro.auth.x.android.ui.biometric.BiometricActivity;
import com.lk.efutures.R;

import java.util.Objects;

public final class TokenVerifyObserver implements Observer<Result<TokenVerifyResponse>> {

    public final BiometricActivity activity;

    public TokenVerifyObserver(BiometricActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Result<TokenVerifyResponse> result) {
        final BiometricActivity activity = this.activity;
        if (result.getState()) {
            if (result.getData().getExpired()) {
                activity.timeoutMillis = 3000;
                // Throws NullPointerException before any UI change if the activity has no view
                // model.
                Objects.requireNonNull(activity.viewModel);
                activity.binding.titleText.setText(R.string.authx_session_token);
                activity.launchAuthentication(MessageType.AUTHENTICATION_SESSION_REQUIRED.toSdkMessage(), "");
            } else {
                activity.finishWithResult(20,
                        MessageType.SESSION_TOKEN_VERIFICATION_SUCCESS.toSdkMessage().getMessage());
            }
        } else {
            activity.finishWithResult(25, result.getError());
        }
    }
}

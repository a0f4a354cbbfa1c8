/*
 * Handles the result of a biometric token request. On success it copies the token from the view
 * model's tokenResponse, not from the observed result, into the view model's token field, then
 * retries the QR authentication. On failure it shows the error with code 25.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.dravetro.auth.x.android.dto.Result;
import com.dravetro.auth.x.android.ui.biometric.BiometricActivity;

public final class TokenResultObserver implements Observer<Result> {

    public final BiometricActivity activity;

    public TokenResultObserver(final BiometricActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Result biometricResponse) {
        if (biometricResponse.getState()) {
            activity.viewModel.token = activity.viewModel.tokenResponse.getToken();
            activity.retryQrAuthentication();
        } else {
            activity.showError(25,
                    biometricResponse.getError());
        }
    }
}

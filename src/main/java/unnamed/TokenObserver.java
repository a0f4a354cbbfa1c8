package unnamed;

import androidx.lifecycle.Observer;

import com.dravetro.auth.x.android.dto.Result;
import com.dravetro.auth.x.android.ui.biometric.BiometricActivity;
import com.dravetro.auth.x.android.dto.response.KeyValidationResponse;
import com.lk.efutures.R;

/**
 * The validated enrollment code: the screen waits for the server's enrollment request (a push with the pairing key).
 */
public final class TokenObserver implements Observer<Result<KeyValidationResponse>> {
    public final BiometricActivity activity;

    public TokenObserver(BiometricActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Result<KeyValidationResponse> result) {
        if (result.getState()) {
            activity.binding.titleText.setText(R.string.authx_qr_enrolling);
        } else {
            activity.showError(25, result.getError());
        }
    }
}

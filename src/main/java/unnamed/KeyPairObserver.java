/*
 * Handles the result of key-pair loading for the biometric screen. On success it stores the pair
 * on the view model, marks it initialized and resumes the flow if a token is already held. On
 * failure it shows error 25 with the result's message.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.dravetro.auth.x.android.dto.KeyPair;
import com.dravetro.auth.x.android.dto.Result;
import com.dravetro.auth.x.android.ui.biometric.BiometricActivity;

public final class KeyPairObserver implements Observer<Result<KeyPair>> {
    public final BiometricActivity activity;

    public KeyPairObserver(BiometricActivity biometricActivity) {
        this.activity = biometricActivity;
    }

    @Override
    public final void onChanged(Result<KeyPair> result) {
        BiometricActivity activity = this.activity;
        int requestCode = BiometricActivity.INITIAL_CODE;
        if (result.getState()) {
            // The pair is stored and the flag is set before retryKeyFlow runs, so the retry starts
            // with both in place.
            activity.viewModel.keyPair = result.getData();
            AuthManager viewModel = activity.viewModel;
            viewModel.initialized = true;
            if (viewModel.token != null) {
                activity.retryKeyFlow();
            }
        } else {
            activity.showError(25, result.getError());
        }
    }
}

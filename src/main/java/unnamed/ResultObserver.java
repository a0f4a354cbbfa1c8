/*
 * Maps the rejection result onto the biometric screen: success finishes the activity with code 20
 * and the reject success message, and failure shows the result's error under code 25, the same
 * codes PromptObserver uses.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.dravetro.auth.x.android.dto.Result;
import com.dravetro.auth.x.android.ui.biometric.BiometricActivity;

/**
 * The rejection's answer: the two-factor request is rejected.
 */
public final class ResultObserver implements Observer<Result<Boolean>> {
    public final BiometricActivity activity;

    public ResultObserver(BiometricActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Result<Boolean> result) {
        if (result.getState()) {
            activity.finishWithResult(20, MessageType.REJECT_2FART_SUCCESS.toSdkMessage().getMessage());
        } else {
            activity.showError(25, result.getError());
        }
    }
}

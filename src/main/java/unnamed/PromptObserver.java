/*
 * Turns the authorization result into the biometric screen's outcome: a successful state finishes
 * the activity with code 20 and the SDK's authorization success message, and a failure shows the
 * result's error under code 25.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.dravetro.auth.x.android.dto.Result;
import com.dravetro.auth.x.android.ui.biometric.BiometricActivity;
import com.dravetro.auth.x.android.dto.response.AccessTokenResponse;

/**
 * The authorization's answer: the request the user confirmed is authorized.
 */
public final class PromptObserver implements Observer<Result<AccessTokenResponse>> {
    public final BiometricActivity activity;

    public PromptObserver(BiometricActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Result<AccessTokenResponse> result) {
        // Only the state is tested; the access token response itself is not read here.
        if (result.getState()) {
            activity.finishWithResult(20, MessageType.AUTHORIZATION_SUCCESS.toSdkMessage().getMessage());
        } else {
            activity.showError(25, result.getError());
        }
    }
}

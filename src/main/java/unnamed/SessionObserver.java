/*
 * Handles the session token result on the biometric screen. On success the token data is turned
 * back into JSON with Gson and stored through the repository, and the screen finishes with code 20
 * and the success message. Otherwise the screen shows the result's error with code 25 and stays
 * open.
 */
package unnamed;

import com.google.gson.Gson;
import androidx.lifecycle.Observer;

import com.dravetro.auth.x.android.dto.Result;
import com.dravetro.auth.x.android.ui.biometric.BiometricActivity;
import com.dravetro.auth.x.android.dto.response.SessionTokenResponse;

/**
 * The session token's answer: it is stored (in the entry getSessionToken reads, written by setSessionId) for the app.
 */
public final class SessionObserver implements Observer<Result<SessionTokenResponse>> {
    public final BiometricActivity activity;

    public SessionObserver(BiometricActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Result<SessionTokenResponse> result) {
        if (result.getState()) {
            activity.viewModel.repository.setSessionId(new Gson().toJson(result.getData()));
            activity.finishWithResult(20, MessageType.SESSION_TOKEN_SUCCESS.toSdkMessage().getMessage());
        } else {
            activity.showError(25, result.getError());
        }
    }
}

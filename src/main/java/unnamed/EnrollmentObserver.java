/*
 * Closes the biometric flow on the enrollment answer: success finishes with code 20 and the
 * enrollment success text, failure shows the result's error under code 25.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.dravetro.auth.x.android.dto.Result;
import com.dravetro.auth.x.android.ui.biometric.BiometricActivity;
import com.dravetro.auth.x.android.dto.response.QRAuthorizationResponse;

/**
 * The enrollment's answer: the user is enrolled on this device.
 */
public final class EnrollmentObserver implements Observer<Result<QRAuthorizationResponse>> {
    public final BiometricActivity activity;

    public EnrollmentObserver(BiometricActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Result<QRAuthorizationResponse> result) {
        // Only the result's state picks the branch; the response data itself is not read here.
        if (result.getState()) {
            activity.finishWithResult(20, MessageType.ENROLLMENT_SUCCESS.toSdkMessage().getMessage());
        } else {
            activity.showError(25, result.getError());
        }
    }
}

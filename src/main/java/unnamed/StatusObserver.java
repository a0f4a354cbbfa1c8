package unnamed;

import androidx.lifecycle.Observer;

import com.dravetro.auth.x.android.dto.Result;
import com.dravetro.auth.x.android.ui.biometric.BiometricActivity;

/**
 * The device check (PreCheck) before enrollment: on success the scanned code is validated.
 */
public final class StatusObserver implements Observer<Result<Boolean>> {
    public final BiometricActivity activity;

    public StatusObserver(BiometricActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Result<Boolean> result) {
        if (result.getState()) {
            activity.submitQrData();
        } else {
            activity.showError(25, result.getError());
        }
    }
}

/*
 * Handles the device-enrollment result on the splash screen. On success it starts a version check
 * with the activity's encoded payload, this device's Android ID and the secret key from the
 * enrollment response; on failure it shows the error and closes the activity.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.dto.response.DeviceEnrollmentResponse;
import com.lk.efutures.ui.splash.SplashActivity;

import java.util.Objects;

public final class SplashActivityObserver implements Observer {
    public final SplashActivity activity;

    @Override
    public final void onChanged(Object p1) {
        SplashActivity splashActivity = this.activity;
        CSEResult cSEResult = (CSEResult) p1;
        int i = SplashActivity.DEFAULT_FLAG;
        Objects.requireNonNull(splashActivity);
        // getData is cast to DeviceEnrollmentResponse only on the success branch, so a failed
        // result needs no data.
        if (cSEResult.getState()) {
            splashActivity.viewModel.checkVersion(splashActivity.getEncodedPayload(), DeviceHelper.getInstance().getAndroidId(splashActivity), ((DeviceEnrollmentResponse) cSEResult.getData()).getSecretKey());
        } else {
            splashActivity.showMessage(cSEResult.getError());
            splashActivity.finish();
        }
    }

    public SplashActivityObserver(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}

/*
 * Observer of a CSEResult on the splash screen: on success it passes the encoded payload, the
 * device's Android id and the response's secret key to the view model's version check; on failure
 * it shows the error and finishes the activity.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.dto.response.KeyResponse;
import com.lk.efutures.ui.splash.SplashActivity;

import java.util.Objects;

public final class SplashObserver implements Observer {
    public final SplashActivity activity;

    public SplashObserver(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        SplashActivity splashActivity = this.activity;
        CSEResult cSEResult = (CSEResult) obj;
        Objects.requireNonNull(splashActivity);
        if (cSEResult.getState()) {
            // The cast relies on a successful result carrying a KeyResponse as its data.
            KeyResponse keyResponse = (KeyResponse) cSEResult.getData();
            splashActivity.viewModel.checkVersion(splashActivity.getEncodedPayload(), DeviceHelper.getInstance().getAndroidId(splashActivity), keyResponse.getSecretKey());
            // Returning here keeps the success path away from finish below.
            return;
        }
        splashActivity.showMessage(cSEResult.getError());
        splashActivity.finish();
    }
}

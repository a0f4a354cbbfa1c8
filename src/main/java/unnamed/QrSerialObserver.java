package unnamed;

import androidx.lifecycle.Observer;

import com.dravetro.auth.x.android.sdk.AuthXSDK;
import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.dto.response.VersionCheckResponse;
import com.lk.efutures.ui.splash.SplashActivity;

/**
 * The version check's answer: it keeps the update flags, brings the backend's copy of the
 * authenticator settings up to date when it asks for that, and then routes on; a failed check
 * shows the start error dialog.
 */
public final class QrSerialObserver implements Observer<CSEResult<VersionCheckResponse>> {
    public final SplashActivity activity;

    public QrSerialObserver(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(CSEResult<VersionCheckResponse> result) {
        if (result.getState()) {
            VersionCheckResponse response = result.getData();
            activity.updateMandatory = response.isMandatory();
            activity.updateRecommended = response.isRecommended();
            if (response.isAuthUpdateRequired()) {
                AuthXSDK sdk = AuthXSDK.getInstance();
                activity.viewModel.updateUserAuth(activity.getEncodedPayload(), response.isSecureStore(),
                        sdk.getAuthenticationMode(), sdk.getAuthenticationType(), sdk.getAuthenticationRule(),
                        response.getAuthenticatorType());
            } else {
                activity.routeToUpdate();
            }
        } else {
            activity.showVersionCheckError();
        }
    }
}

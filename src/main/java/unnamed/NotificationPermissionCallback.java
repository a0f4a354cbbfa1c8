/*
 * Handles the Boolean answer to a permission request on the splash screen.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;
import com.lk.efutures.ui.splash.SplashActivity;

public final class NotificationPermissionCallback implements ActivityResultCallback {
    public final SplashActivity activity;

    public NotificationPermissionCallback(final SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object value) {
        // Both branches call startSession, so the session starts whichever way the user answers
        // and a refusal does not stop startup.
        Boolean result = (Boolean) value;
        if (result) {
            this.activity.startSession();
        } else {
            this.activity.startSession();
        }
    }
}

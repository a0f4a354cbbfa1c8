package unnamed;

import com.dravetro.auth.x.android.ui.biometric.BiometricActivity;

/**
 * Stops a running countdown of the biometric screen.
 */
public final class DismissRunnable implements Runnable {
    public final BiometricActivity activity;

    public DismissRunnable(BiometricActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.hideCountdown();
    }
}

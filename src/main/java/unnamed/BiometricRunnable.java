/*
 * Runnable that, when run, takes the activity from its callback at that moment and hides that
 * activity's countdown.
 */
package unnamed;

import com.dravetro.auth.x.android.ui.biometric.BiometricActivity;

public final class BiometricRunnable implements Runnable {
    public final BiometricAuthCallback owner;

    public BiometricRunnable(BiometricAuthCallback biometricAuthCallback) {
        this.owner = biometricAuthCallback;
    }

    @Override
    public final void run() {
        BiometricActivity biometricActivity = this.owner.activity;
        biometricActivity.hideCountdown();
    }
}

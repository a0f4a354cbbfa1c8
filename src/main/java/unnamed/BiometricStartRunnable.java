/*
 * Switches a BiometricActivity from its spinner view to a countdown view, marks the state STARTED
 * and starts a 30-second countdown that ticks every second.
 */
package unnamed;

import android.view.View;

import com.dravetro.auth.x.android.ui.biometric.BiometricActivity;

public final class BiometricStartRunnable implements Runnable {
    public final BiometricActivity activity;

    public BiometricStartRunnable(BiometricActivity biometricActivity) {
        this.activity = biometricActivity;
    }

    @Override
    public final void run() {
        BiometricActivity biometricActivity = this.activity;
        // INVISIBLE keeps the layout space.
        biometricActivity.binding.spinner.setVisibility(View.INVISIBLE);
        biometricActivity.binding.titleText.setVisibility(View.INVISIBLE);
        biometricActivity.binding.countdownBar.setVisibility(View.VISIBLE);
        biometricActivity.binding.messageText.setVisibility(View.VISIBLE);
        // For any state other than STOPPED, a DismissRunnable is posted to the UI thread before
        // the new countdown is set up.
        if (biometricActivity.state != BiometricState.STOPPED) {
            biometricActivity.runOnUiThread(new DismissRunnable(biometricActivity));
        }
        // Set before updateTimeoutProgress and before the timer is built, because the timer takes
        // timeoutMillis as its length.
        biometricActivity.timeoutMillis = 30000;
        biometricActivity.updateTimeoutProgress();
        biometricActivity.state = BiometricState.STARTED;
        // 30000 ms at a 1000 ms interval gives 30 ticks.
        biometricActivity.countdownTimer = new BiometricCountDownTimer(biometricActivity, biometricActivity.timeoutMillis, 1000L);
        biometricActivity.countdownTimer.start();
    }
}

package unnamed;

import com.dravetro.auth.x.android.ui.biometric.BiometricActivity;

public final class BiometricStartRunnable implements Runnable {
    public final BiometricActivity activity;

    public BiometricStartRunnable(BiometricActivity biometricActivity) {
        this.activity = biometricActivity;
    }

    @Override
    public final void run() {
        BiometricActivity biometricActivity = this.activity;
        // 4 is View.INVISIBLE, keeping layout space; 0 is View.VISIBLE.
        biometricActivity.binding.spinner.setVisibility(4);
        biometricActivity.binding.titleText.setVisibility(4);
        biometricActivity.binding.countdownBar.setVisibility(0);
        biometricActivity.binding.messageText.setVisibility(0);
        // Any state but STOPPED first posts a dismiss on the UI thread.
        if (biometricActivity.state != BiometricState.STOPPED) {
            biometricActivity.runOnUiThread(new DismissRunnable(biometricActivity));
        }
        // 30000 ms with 1000 ms ticks: thirty one-second ticks before timeout.
        biometricActivity.timeoutMillis = 30000;
        biometricActivity.updateTimeoutProgress();
        // Marked STARTED after the countdown reset, before the timer starts.
        biometricActivity.state = BiometricState.STARTED;
        biometricActivity.countdownTimer = new BiometricCountDownTimer(biometricActivity, biometricActivity.timeoutMillis, 1000L);
        biometricActivity.countdownTimer.start();
    }
}

/*
 * Marks the fingerprint scan as started and begins its timeout countdown on the activity.
 */
package unnamed;

import com.dravetro.auth.x.android.ui.biometric.fp.FingerprintActivity;

/**
 * Starts the fingerprint screen's countdown once the scan runs.
 */
public final class AuthStartTask implements Runnable {
    public final FingerprintActivity activity;

    public AuthStartTask(FingerprintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.state = BiometricState.STARTED;
        // The timer ticks every 1000 ms until timeoutMillis runs out; the started timer is kept on
        // the activity.
        activity.countDownTimer = new FingerprintTimeoutTimer(activity, activity.timeoutMillis, 1000L).start();
    }
}

package unnamed;

import android.os.Build;
import android.os.CountDownTimer;

import com.dravetro.auth.x.android.ui.biometric.fp.FingerprintActivity;

/**
 * Counts down the fingerprint scan, updating the timer display and reporting a timeout when it runs out.
 */
public class FingerprintTimeoutTimer extends CountDownTimer {

    public final FingerprintActivity activity;

    public FingerprintTimeoutTimer(FingerprintActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    /**
     * Sets the biometric state to stopped, cancels the authentication where the Android version supports it
     * and reports the timeout error.
     */
    @Override
    public void onFinish() {
        // The state is set to STOPPED before cancelling and reporting, so the error is handled in
        // the stopped state.
        activity.state = BiometricState.STOPPED;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.fingerPrintHelper.cancelAuthentication();
        }
        // Error code 21 goes with the timed-out message.
        activity.finishWithResult(21, MessageType.FINGERPRINT_TIMED_OUT.toSdkMessage().getMessage());
    }

    /**
     * Updates the Timer Display
     *
     * @param millisUntilFinished Time going to Finish
     */
    @Override
    public void onTick(long millisUntilFinished) {
        // Display errors are printed and swallowed, so a failed update does not stop the
        // countdown.
        try {
            activity.binding.description.setText(EncodedStringProvider.getInstance().formatDuration(millisUntilFinished));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

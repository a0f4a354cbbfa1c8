package unnamed;

import android.os.CountDownTimer;

import com.dravetro.auth.x.android.ui.biometric.BiometricActivity;

/**
 * A CountDownTimer implementation used to manage biometric authentication timeouts.
 *
 * <p>This timer tracks how long the biometric authentication process can remain active.
 * It periodically updates the UI timer display and cancels authentication
 * when the countdown finishes.</p>
 *
 * <p>Each tick updates:</p>
 * <ul>
 *     <li>The countdown text displayed in the UI</li>
 *     <li>The progress bar indicating remaining authentication time</li>
 * </ul>
 */
public class BiometricCountDownTimer extends CountDownTimer {

    public final BiometricActivity activity;

    /**
     * Creates a new countdown timer for biometric authentication.
     *
     * @param activity          the BiometricActivity instance controlling the authentication flow
     * @param millisInFuture    total duration (in milliseconds) for the countdown timer
     * @param countDownInterval interval (in milliseconds) between countdown ticks
     */
    public BiometricCountDownTimer(
            BiometricActivity activity,
            long millisInFuture,
            long countDownInterval
    ) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    /**
     * Called when the countdown finishes.
     *
     * <p>This indicates that the biometric authentication session has expired.
     * The method stops the countdown, cancels the biometric prompt
     * and reports the timeout to the activity.</p>
     */
    @Override
    public void onFinish() {

        activity.hideCountdown();

        // Mark biometric process as stopped
        activity.state = BiometricState.STOPPED;

        // Cancel the biometric authentication prompt
        if (activity.biometricPrompt != null) {
            activity.biometricPrompt.cancelAuthentication();
        }

        // Report the timeout with result code 25
        activity.showError(
                25,
                MessageType.AUTHENTICATION_TIMED_OUT.toSdkMessage().getMessage()
        );

        // Close the activity started for request code 12, if one is open
        if (activity.promptShown) {
            activity.finishActivity(12);
        }
    }

    /**
     * Called periodically as the timer counts down.
     *
     * <p>This method updates the UI to reflect the remaining authentication time.
     * The countdown value is formatted into a readable time format and displayed
     * to the user along with a progress bar.</p>
     *
     * @param millisUntilFinished remaining time before the timer finishes (in milliseconds)
     */
    @Override
    public void onTick(long millisUntilFinished) {
        try {

            // Format remaining time and display in the UI
            activity.binding.messageText.setText(
                    EncodedStringProvider.getInstance()
                            .formatDuration(millisUntilFinished)
            );

        } catch (Exception e) {
            // Prevent crashes if time formatting fails
            e.printStackTrace();
        }

        // Update progress bar using remaining seconds
        activity.binding.countdownBar.setProgress(
                (int) (millisUntilFinished / 1000)
        );
    }
}

package unnamed;

import android.os.CountDownTimer;
import android.view.View;

import com.lk.efutures.R;
import com.lk.efutures.ui.verify.mobile.VerifyMobileActivity;

/**
 * CountDownTimer implementation used to handle the OTP resend timer.
 *
 * <p>The timer shows the remaining time before the user can request
 * another OTP and shows the resend option again once the countdown finishes.</p>
 */
public class VerifyMobileCountDownTimer extends CountDownTimer {

    /**
     * Reference to the activity responsible for OTP verification.
     *
     * <p>The timer updates the activity UI to show remaining time
     * before the user can request a new OTP.</p>
     */
    public final VerifyMobileActivity activity;

    /**
     * Creates a new countdown timer instance.
     *
     * @param activity the VerifyMobileActivity instance managing OTP verification
     * @param millisInFuture total countdown duration in milliseconds
     * @param countDownInterval interval time between each tick update
     */
    public VerifyMobileCountDownTimer(
            VerifyMobileActivity activity,
            long millisInFuture,
            long countDownInterval
    ) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    /**
     * Called once the countdown timer finishes.
     *
     * <p>This method clears the entered code, hides the countdown display,
     * shows the resend option and disables the submit button.</p>
     */
    @Override
    public void onFinish() {

        // Clear the entered code
        activity.binding.codeInput.setText("");

        // Hide the timer display text
        activity.binding.resendTimerText.setVisibility(View.GONE);

        // Show resend option again
        activity.binding.resendCodeText.setVisibility(View.VISIBLE);

        // Disable the submit button
        activity.binding.verifyButton.setEnabled(false);
    }

    /**
     * Called periodically as the timer counts down.
     *
     * <p>Updates the UI with the remaining time before the user
     * can request another OTP.</p>
     *
     * @param millisUntilFinished remaining time before the timer finishes
     */
    @Override
    public void onTick(long millisUntilFinished) {

        // Format remaining time and update countdown message
        activity.binding.resendTimerText.setText(
                activity.getString(R.string.re_send_code_in_32_seconds)
                        .replace(
                                "32",
                                TimeUtils.getInstance().formatDuration(millisUntilFinished)
                        )
        );
    }
}

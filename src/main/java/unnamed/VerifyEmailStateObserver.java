package unnamed;

import android.view.View;

import androidx.lifecycle.Observer;

import com.lk.efutures.ui.verify.email.VerifyEmailActivity;

/**
 * The code has expired: the countdown gives way to changing the email, and Verify is off.
 */
public final class VerifyEmailStateObserver implements Observer<Boolean> {
    public final VerifyEmailActivity activity;

    public VerifyEmailStateObserver(VerifyEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean running) {
        if (!running) {
            activity.binding.resendText.setVisibility(View.GONE);
            activity.binding.changeEmailText.setVisibility(View.VISIBLE);
            activity.binding.submitButton.setEnabled(false);
        }
    }
}

package unnamed;

import android.view.View;

import androidx.lifecycle.Observer;

import com.lk.efutures.ui.verify.mobile.VerifyMobileActivity;

/**
 * The code has expired: the countdown gives way to the resend link, and Verify is off.
 */
public final class VerifyMobileStatusObserver implements Observer<Boolean> {
    public final VerifyMobileActivity activity;

    public VerifyMobileStatusObserver(VerifyMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean value) {
        if (!value) {
            activity.binding.resendTimerText.setVisibility(View.GONE);
            activity.binding.resendCodeText.setVisibility(View.VISIBLE);
            activity.binding.verifyButton.setEnabled(false);
        }
    }
}

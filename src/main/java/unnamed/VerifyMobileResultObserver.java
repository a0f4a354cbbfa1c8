/*
 * Handles an OTP send result on the mobile verification screen. Success counts the attempt, stores
 * the OTP response, clears the code field, restarts the resend timer and enables the resend text.
 * Failure shows the error message.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.dto.response.OTPResponse;
import com.lk.efutures.ui.verify.mobile.VerifyMobileActivity;

public final class VerifyMobileResultObserver implements Observer<CSEResult<OTPResponse>> {

    public final VerifyMobileActivity activity;

    public VerifyMobileResultObserver(VerifyMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(CSEResult<OTPResponse> payload) {
        final VerifyMobileActivity activity = this.activity;
        if (payload.getState()) {
            // attempts grows by one for each successful result observed.
            activity.viewModel.attempts++;
            activity.viewModel.otpResponse = payload.getData();
            activity.binding.codeInput.setText("");
            activity.startResendTimer();
            activity.binding.resendCodeText.setEnabled(true);
        } else {
            activity.showMessage(payload.getError());
        }
    }
}

/*
 * Reacts to the OTP verification result on the mobile verification screen. A failed call shows its
 * error, and a call that succeeds but reports a false SMS status shows the invalid-OTP message;
 * both leave the screen open. When the SMS check passes, a number-update flow hands the email,
 * country code and number back to the caller and finishes, while every other flow copies the
 * collected user data, the OTP request and response into an intent for the next screen, starts it
 * and finishes.
 */
package unnamed;

import com.google.gson.Gson;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.dto.response.OTPVerifyResponse;
import com.lk.efutures.ui.profile.reset.ResetPasswordActivity;
import com.lk.efutures.ui.sdklink.SDKLinkActivity;
import com.lk.efutures.ui.verify.mobile.VerifyMobileActivity;

import java.util.Objects;

public final class VerifyMobileObserver implements Observer {
    public final VerifyMobileActivity activity;

    @Override
    public final void onChanged(Object p1) {
        VerifyMobileActivity verifyMobileActivity = this.activity;
        CSEResult cSEResult = (CSEResult) p1;
        int i = VerifyMobileActivity.INITIAL_STATE;
        Objects.requireNonNull(verifyMobileActivity);
        // Only a successful call carries an OTPVerifyResponse; the failure branch at the end uses
        // the error instead.
        if (cSEResult.getState()) {
            if (((OTPVerifyResponse) cSEResult.getData()).getSMS().isStatus()) {
                // The null check comes first so an intent with no action falls through to the
                // registration or reset path.
                if (verifyMobileActivity.getIntent().getAction() != null && verifyMobileActivity.getIntent().getAction().equals("mobi_no.update")) {
                    verifyMobileActivity.showMessage(DialogMessage.MOBILE_CHANGE_SUCCESS.toMessageObject().getMessage());
                    Intent intent = new Intent();
                    intent.putExtra("EMAIL_ADDRESS_DATA", verifyMobileActivity.viewModel.emailAddress.getValue());
                    intent.putExtra("COUNTRY_CODE_DATA", verifyMobileActivity.viewModel.countryCode.getValue());
                    intent.putExtra("MOBILE_NUMBER_DATA", verifyMobileActivity.viewModel.mobileNumber.getValue());
                    // -1 is Activity.RESULT_OK, so the caller receives these three values as a
                    // successful result.
                    verifyMobileActivity.setResult(-1, intent);
                    verifyMobileActivity.finish();
                    return;
                }
                // The next screen is the SDK link screen unless the view model is in
                // forgot-password mode, which sends the user to password reset instead.
                Intent intent2 = new Intent(verifyMobileActivity, SDKLinkActivity.class);
                if (verifyMobileActivity.viewModel.isForgotPassword) {
                    intent2 = new Intent(verifyMobileActivity, ResetPasswordActivity.class);
                }
                // Starts true and is overwritten with false when DeviceSecurityChecker reports the
                // storage is not encrypted; a later putExtra with the same key replaces the
                // earlier value.
                intent2.putExtra("SECURE_STORAGE_AVAILABLE", true);
                if (!DeviceSecurityChecker.getInstance().isStorageEncrypted(verifyMobileActivity)) {
                    intent2.putExtra("SECURE_STORAGE_AVAILABLE", false);
                }
                intent2.putExtra("EMAIL_ADDRESS_DATA", verifyMobileActivity.viewModel.emailAddress.getValue());
                intent2.putExtra("DISPLAY_NAME_DATA", verifyMobileActivity.viewModel.displayName.getValue());
                intent2.putExtra("FIRST_NAME_DATA", verifyMobileActivity.viewModel.firstName.getValue());
                intent2.putExtra("LAST_NAME_DATA", verifyMobileActivity.viewModel.lastName.getValue());
                intent2.putExtra("COUNTRY_CODE_DATA", verifyMobileActivity.viewModel.countryCode.getValue());
                intent2.putExtra("MOBILE_NUMBER_DATA", verifyMobileActivity.viewModel.mobileNumber.getValue());
                intent2.putExtra("PASSWORD_DATA", verifyMobileActivity.viewModel.password.getValue());
                intent2.putExtra("", verifyMobileActivity.viewModel.token);
                intent2.putExtra("IS_FORGOT_PASSWORD", verifyMobileActivity.viewModel.isForgotPassword);
                // The request and response objects are serialised to JSON with Gson, so the next
                // screen receives them as strings.
                intent2.putExtra("OTP_REQUEST", new Gson().toJson(verifyMobileActivity.viewModel.otpRequest));
                intent2.putExtra("OTP_RESPONSE", new Gson().toJson(cSEResult.getData()));
                intent2.putExtra("IS_EXISTING_USER", verifyMobileActivity.viewModel.isExistingUser);
                // Consent is added only when the view model holds a value, so the extra is absent
                // rather than false when consent was never recorded.
                Boolean bool = verifyMobileActivity.viewModel.consentAgreed;
                if (bool != null) {
                    intent2.putExtra("IS_CONSENT_AGREED", bool);
                }
                verifyMobileActivity.startActivity(intent2);
                // Finishing after starting the next screen removes this one from the back stack.
                verifyMobileActivity.finish();
                return;
            }
            // The call succeeded but the SMS status was false, so the code entered is reported as
            // invalid and the user can retry.
            verifyMobileActivity.showMessage(DialogMessage.INVALID_OTP.toMessageObject().getMessage());
            return;
        }
        verifyMobileActivity.showMessage(cSEResult.getError());
    }

    public VerifyMobileObserver(VerifyMobileActivity verifyMobileActivity) {
        this.activity = verifyMobileActivity;
    }
}

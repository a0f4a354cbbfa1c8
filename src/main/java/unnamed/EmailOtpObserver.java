/*
 * Observer for the email OTP verification result: when the result succeeds and its email status is
 * true, it forwards the registration details held by the view model to VerifyMobileActivity and
 * closes the email screen. Otherwise it shows either an invalid-OTP message or the result's error
 * text. All forwarded values are read from the activity's view model at the moment the result
 * arrives.
 */
package unnamed;

import com.google.gson.Gson;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.dto.response.OTPVerifyResponse;
import com.lk.efutures.ui.verify.email.VerifyEmailActivity;
import com.lk.efutures.ui.verify.mobile.VerifyMobileActivity;

import java.util.Objects;

public final class EmailOtpObserver implements Observer {

    public final VerifyEmailActivity activity;

    public EmailOtpObserver(VerifyEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        VerifyEmailActivity context = activity;
        CSEResult value = (CSEResult) obj;
        int i = VerifyEmailActivity.DEFAULT_VALUE;
        // The activity must be non-null before any of its view model fields are read.
        Objects.requireNonNull(context);
        // A false state skips the OTP check entirely and shows the result's error text instead.
        if (value.getState()) {
            // A successful result can still reject the code: the email status flag decides between
            // moving on and showing the INVALID_OTP message.
            if (((OTPVerifyResponse) value.getData()).getEmail().isStatus()) {
                context.dismissDialog();
                // Carry the registration data on to the mobile verification step
                Intent intent = new Intent(context, VerifyMobileActivity.class);
                TextUtils2.putLiveValueExtra(context.viewModel.emailLiveData, intent, "EMAIL_ADDRESS_DATA");
                intent.putExtra("DISPLAY_NAME_DATA", context.viewModel.displayNameLiveData.getValue());
                intent.putExtra("FIRST_NAME_DATA", context.viewModel.firstNameLiveData.getValue());
                intent.putExtra("LAST_NAME_DATA", context.viewModel.lastNameLiveData.getValue());
                TextUtils2.putLiveValueExtra(context.viewModel.countryCodeLiveData, intent, "COUNTRY_CODE_DATA");
                TextUtils2.putLiveValueExtra(context.viewModel.mobileNumberLiveData, intent, "MOBILE_NUMBER_DATA");
                intent.putExtra("PASSWORD_DATA", context.viewModel.passwordLiveData.getValue());
                intent.putExtra("", context.viewModel.extraValue);
                intent.putExtra("IS_FORGOT_PASSWORD", context.viewModel.forgotPassword);
                // The OTP request object is serialised to JSON with Gson so it travels as a single
                // string extra.
                intent.putExtra("OTP_REQUEST", new Gson().toJson(context.viewModel.otpRequest));
                Boolean bool = context.viewModel.consentAgreed;
                // The consent extra is added only when the view model holds a value, so the next
                // screen finds it absent rather than false when no choice was recorded.
                if (bool != null) {
                    intent.putExtra("IS_CONSENT_AGREED", bool);
                }
                intent.putExtra("IS_EXISTING_USER", context.viewModel.existingUser);
                context.startActivity(intent);
                // Calling finish() after startActivity removes the email screen from the back
                // stack, so pressing back on the mobile screen does not return here.
                context.finish();
                return;
            }
            context.showMessage(DialogMessage.INVALID_OTP.toMessageObject().getMessage());
            return;
        }
        context.showMessage(value.getError());
    }
}

/*
 * Handles the result of an account request made from AccountActivity. On a successful CSEResult it
 * builds an Intent to the email or mobile verification screen and copies the form values held in
 * the activity's AccountViewModel into extras. Unless the flow is a password reset, it also adds
 * the encrypted password. It then adds the OTP request and the result data as JSON and starts that
 * screen. On a failed result, or when password encryption throws, it shows a message on the
 * activity instead.
 */
package unnamed;

import com.google.gson.Gson;
import android.content.Intent;


import com.lk.efutures.R;
import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.dto.sub.OTPModes;
import com.lk.efutures.ui.acopen.AccountActivity;
import com.lk.efutures.ui.verify.email.VerifyEmailActivity;
import com.lk.efutures.ui.verify.mobile.VerifyMobileActivity;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

public final class AccountResultObserver implements ValueListener.ResultCallback {
    public final AccountActivity activity;

    @Override
    public final void onResult(Object obj) {
        AccountActivity accountActivity = this.activity;
        CSEResult result = (CSEResult) obj;
        int i = AccountActivity.defaultFlag;
        try {
            // Only a true state navigates; the return after startActivity keeps the error message
            // below from also showing.
            if (result.getState()) {
                Intent intent = new Intent(accountActivity, VerifyEmailActivity.class);
                // Email verification is the default target; only the SMS_ONLY OTP mode switches to
                // mobile verification.
                if (accountActivity.viewModel.otpMode == OTPModes.SMS_ONLY.getValue()) {
                    intent = new Intent(accountActivity, VerifyMobileActivity.class);
                }
                AccountViewModel baseViewModel = accountActivity.viewModel;
                // consentAgreed is a reference that can be null, and the extra is left out
                // entirely when it is.
                if (baseViewModel.consentAgreed != null) {
                    intent.putExtra("IS_CONSENT_AGREED", baseViewModel.consentAgreed);
                }
                intent.putExtra("EMAIL_ADDRESS_DATA", accountActivity.viewModel.emailAddress.getValue().toString().trim());
                intent.putExtra("DISPLAY_NAME_DATA", accountActivity.viewModel.displayName.getValue());
                intent.putExtra("FIRST_NAME_DATA", accountActivity.viewModel.firstName.getValue());
                intent.putExtra("LAST_NAME_DATA", accountActivity.viewModel.lastName.getValue());
                intent.putExtra("COUNTRY_CODE_DATA", accountActivity.viewModel.dialCode.getValue());
                // Spaces inside the number are removed, so "077 123 4567" is sent as "0771234567".
                intent.putExtra("MOBILE_NUMBER_DATA", accountActivity.viewModel.mobileNumber.getValue().replace(" ", "").trim());
                intent.putExtra("IS_FORGOT_PASSWORD", accountActivity.viewModel.isForgotPassword);
                intent.putExtra("IS_EXISTING_USER", accountActivity.viewModel.isExistingUser);
                // A password reset carries no PASSWORD_DATA extra. Otherwise the password text is
                // encrypted with the value 100 and the cse_client_id string resource, and
                // encryption errors jump to the catch below.
                if (!accountActivity.viewModel.isForgotPassword) {
                    PasswordEncryptor encryptor = PasswordEncryptor.getInstance();
                    AccountViewModel baseViewModel2 = accountActivity.viewModel;
                    if (baseViewModel2.isExistingUser) {
                        intent.putExtra("PASSWORD_DATA", encryptor.encrypt(baseViewModel2.passwordText.getValue(), 100, accountActivity.getString(R.string.cse_client_id)));
                        // For an existing user, the password field on screen is also cleared once
                        // the encrypted value is in the intent.
                        accountActivity.accountBinding.passwordInput.setText("");
                    } else {
                        intent.putExtra("PASSWORD_DATA", encryptor.encrypt(baseViewModel2.passwordText.getValue(), 100, accountActivity.getString(R.string.cse_client_id)));
                    }
                }
                intent.putExtra("OTP_MODE", accountActivity.viewModel.otpMode);
                intent.putExtra("OTP_REQUEST", new Gson().toJson(accountActivity.viewModel.otpRequest));
                intent.putExtra("OTP_RESPONSE", new Gson().toJson(result.getData()));
                accountActivity.startActivity(intent);
                return;
            }
            accountActivity.showMessage(result.getError());
        } catch (InvalidKeySpecException | NoSuchAlgorithmException e) {
            e.printStackTrace();
            accountActivity.showMessage(DialogMessage.ERROR_MESSAGE_DEFAULT.toMessageObject().getMessage());
        }
    }

    public AccountResultObserver(AccountActivity accountActivity) {
        this.activity = accountActivity;
    }
}

/*
 * Handles the password change result that submitEncrypted sets on finishEvent. A failed request
 * shows its error. A successful one is split by the response's status: SUCCESS confirms the change
 * and hands the user's details on to the SDK link screen, while INVALID and EXPIRED each show
 * their own message. Any other status shows nothing. Hashing the password again for the next
 * screen can throw, and that ends in the default error message.
 */
package unnamed;

import com.google.gson.Gson;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.lk.efutures.R;
import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.dto.response.PassChangeResponse;
import com.lk.efutures.dto.sub.PasswordReason;
import com.lk.efutures.ui.profile.reset.ResetPasswordActivity;
import com.lk.efutures.ui.sdklink.SDKLinkActivity;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Objects;

public final class ResetPasswordResultObserver implements Observer {
    public final ResetPasswordActivity activity;

    @Override
    public final void onChanged(Object object) {
        ResetPasswordActivity resetPasswordActivity = this.activity;
        CSEResult cSEResult = (CSEResult) object;
        int i = ResetPasswordActivity.DEFAULT_CODE;
        Objects.requireNonNull(resetPasswordActivity);
        try {
            if (cSEResult.getState()) {
                // The cast relies on a successful result carrying a PassChangeResponse, and the
                // status is compared with PasswordReason's numeric values.
                if (((PassChangeResponse)cSEResult.getData()).getStatus() == PasswordReason.SUCCESS.getValue()) {
                    resetPasswordActivity.showMessage(DialogMessage.PASSWORD_CHANGE_SUCCESS.toMessageObject().getMessage());
                    Intent intent = new Intent(resetPasswordActivity, SDKLinkActivity.class);
                    // The flag starts as true and is turned off only when DeviceSecurityChecker
                    // reports that the storage is not encrypted.
                    intent.putExtra("SECURE_STORAGE_AVAILABLE", true);
                    if (!DeviceSecurityChecker.getInstance().isStorageEncrypted(resetPasswordActivity)) {
                        intent.putExtra("SECURE_STORAGE_AVAILABLE", false);
                    }
                    // The password is hashed with the same arguments as in submitEncrypted, that
                    // is 100 and the cse client id.
                    intent.putExtra("PASSWORD_DATA", PasswordEncryptor.getInstance().encrypt(resetPasswordActivity.viewModel.newPassword.getValue(), 100, resetPasswordActivity.getString(R.string.cse_client_id)));
                    // email, countryCode and mobileNumber must already hold values here, because
                    // toString is called on each of them.
                    intent.putExtra("EMAIL_ADDRESS_DATA", resetPasswordActivity.viewModel.email.getValue().toString());
                    intent.putExtra("DISPLAY_NAME_DATA", resetPasswordActivity.viewModel.displayName.getValue());
                    intent.putExtra("FIRST_NAME_DATA", resetPasswordActivity.viewModel.firstName.getValue());
                    intent.putExtra("LAST_NAME_DATA", resetPasswordActivity.viewModel.lastName.getValue());
                    intent.putExtra("COUNTRY_CODE_DATA", resetPasswordActivity.viewModel.countryCode.getValue().toString());
                    intent.putExtra("MOBILE_NUMBER_DATA", resetPasswordActivity.viewModel.mobileNumber.getValue().toString());
                    intent.putExtra("IS_FORGOT_PASSWORD", resetPasswordActivity.viewModel.isForgotPassword);
                    intent.putExtra("OTP_RESPONSE", new Gson().toJson(cSEResult.getData()));
                    resetPasswordActivity.startActivity(intent);
                    // The reset screen is finished right after the SDK link screen starts, so it
                    // is no longer on the back stack.
                    resetPasswordActivity.finish();
                } else if (((PassChangeResponse)cSEResult.getData()).getStatus() == PasswordReason.INVALID.getValue()) {
                    resetPasswordActivity.showMessage(DialogMessage.INCORRECT_CURRENT_PASSWORD.toMessageObject().getMessage());
                } else if (((PassChangeResponse)cSEResult.getData()).getStatus() == PasswordReason.EXPIRED.getValue()) {
                    resetPasswordActivity.showMessage(DialogMessage.EXPIRED_CURRENT_PASSWORD.toMessageObject().getMessage());
                }
            } else {
                resetPasswordActivity.showMessage(cSEResult.getError());
            }
        } catch (InvalidKeySpecException | NoSuchAlgorithmException throwable) {
            // This is reached only from encrypt's key-spec or algorithm exceptions while building
            // the intent, so the success message may already have been shown.
            String string3 = DialogMessage.ERROR_MESSAGE_DEFAULT.toMessageObject().getMessage();
            resetPasswordActivity.showMessage(string3);
        }
    }

    public ResetPasswordResultObserver(ResetPasswordActivity resetPasswordActivity) {
        this.activity = resetPasswordActivity;
    }
}

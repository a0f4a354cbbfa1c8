/*
 * Reacts to the policy result that ResetPasswordPolicyCallback sets on cseResult: on success the
 * activity turns the PasswordPolicy into text for the policyText view, and on failure the result's
 * error message is shown.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.dto.response.PasswordPolicy;
import com.lk.efutures.ui.profile.reset.ResetPasswordActivity;

/**
 * The password policy arrived: its criteria show; a failed fetch is shown instead.
 */
public final class ResetPasswordPolicyObserver implements Observer<CSEResult<PasswordPolicy>> {
    public final ResetPasswordActivity activity;

    public ResetPasswordPolicyObserver(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(CSEResult<PasswordPolicy> result) {
        if (result.getState()) {
            // getPasswordPolicyText builds the shown criteria from the policy.
            activity.binding.policyText.setText(activity.getPasswordPolicyText(result.getData()));
        } else {
            activity.showMessage(result.getError());
        }
    }
}

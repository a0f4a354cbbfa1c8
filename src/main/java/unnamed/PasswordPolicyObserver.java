/*
 * Handles the password policy fetch on the change screen: success refreshes the hint that shows
 * the criteria, and failure shows the error message.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.ui.profile.pwchange.PasswordChangeActivity;

/**
 * The password policy arrived: its criteria show; a failed fetch is shown instead.
 */
public final class PasswordPolicyObserver implements Observer<CSEResult<Boolean>> {
    public final PasswordChangeActivity activity;

    public PasswordPolicyObserver(PasswordChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(CSEResult<Boolean> result) {
        if (result.getState()) {
            // Only the state is read; the Boolean payload is ignored.
            activity.refreshHint();
        } else {
            activity.showMessage(result.getError());
        }
    }
}

/*
 * Stores a received password policy on the account view model or shows the fetch error. The email
 * section is refreshed either way.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.dto.response.PasswordPolicy;
import com.lk.efutures.ui.acopen.AccountActivity;

/**
 * The backend's password policy: shown under the password; a failed fetch is shown.
 */
public final class PolicyObserver implements Observer<CSEResult<PasswordPolicy>> {
    public final AccountActivity activity;

    public PolicyObserver(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(CSEResult<PasswordPolicy> result) {
        if (result.getState()) {
            // Only a successful result replaces the stored policy; on failure the previous value
            // stays.
            activity.viewModel.passwordPolicy = result.getData();
        } else {
            activity.showMessage(result.getError());
        }
        activity.updateEmailSection();
    }
}

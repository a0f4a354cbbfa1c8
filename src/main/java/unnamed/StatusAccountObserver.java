/*
 * Sets the status screen's sub-message to the account-exists text when the value is true, and to
 * the new-account text when it is false.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.lk.efutures.R;
import com.lk.efutures.ui.status.StatusActivity;

/**
 * Shows whether the backend knows the account.
 */
public final class StatusAccountObserver implements Observer<Boolean> {
    public final StatusActivity activity;

    public StatusAccountObserver(StatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean value) {
        activity.binding.subMessageText.setText(value ? R.string.status_account_exists : R.string.status_account_new);
    }
}

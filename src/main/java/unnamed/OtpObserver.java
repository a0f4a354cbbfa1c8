/*
 * Passes each observed flag to the account activity's showProgress.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.lk.efutures.ui.acopen.AccountActivity;

/**
 * The progress while the codes are sent.
 */
public final class OtpObserver implements Observer<Boolean> {
    public final AccountActivity activity;

    public OtpObserver(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean value) {
        // Passed through unchanged with an empty text, so the activity decides what each flag
        // shows.
        activity.showProgress(value, "");
    }
}

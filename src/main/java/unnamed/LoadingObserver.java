/*
 * Passes each loading value straight to AccountActivity.showProgress with an empty message; how
 * true or false is shown is left to the activity.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.lk.efutures.ui.acopen.AccountActivity;

/**
 * The progress while a key is fetched.
 */
public final class LoadingObserver implements Observer<Boolean> {
    public final AccountActivity activity;

    public LoadingObserver(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean value) {
        activity.showProgress(value, "");
    }
}

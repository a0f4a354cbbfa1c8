package unnamed;

import com.lk.efutures.ui.acopen.AccountActivity;

/**
 * A request of the account form has ended: hides the progress.
 */
public final class AccountObserver implements ValueListener.ResultCallback<Boolean> {
    public final AccountActivity activity;

    public AccountObserver(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Boolean value) {
        activity.showProgress(false, "");
    }
}

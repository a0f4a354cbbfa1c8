package unnamed;

import androidx.lifecycle.Observer;

import com.lk.efutures.ui.acopen.AccountActivity;

/**
 * Shows why the email was refused on its input.
 */
public final class EmailObserver implements Observer<String> {
    public final AccountActivity activity;

    public EmailObserver(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String value) {
        activity.accountBinding.emailInput.setError(value);
    }
}

package unnamed;

import androidx.lifecycle.Observer;

import com.lk.efutures.ui.acopen.AccountActivity;

/**
 * Shows why the password was refused on its input.
 */
public final class PasswordObserver implements Observer<String> {
    public final AccountActivity activity;

    public PasswordObserver(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String value) {
        activity.accountBinding.passwordInput.setError(value);
    }
}

package unnamed;

import androidx.lifecycle.Observer;

import com.lk.efutures.ui.acopen.AccountActivity;

/**
 * Shows why the mobile number was refused on its input.
 */
public final class PhoneObserver implements Observer<String> {
    public final AccountActivity activity;

    public PhoneObserver(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String value) {
        activity.accountBinding.phoneInput.setError(value);
    }
}

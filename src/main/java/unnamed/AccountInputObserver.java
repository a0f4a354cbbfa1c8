/*
 * Reacts to each new text value for the account screen's phone field. An empty value is ignored
 * and a lone "0" clears the field. A longer value starting with '0' is written back without that
 * first character, so "0771" becomes "771".
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.lk.efutures.ui.acopen.AccountActivity;

import java.util.Objects;

/** Strips a leading zero from the observed input value. */
public final class AccountInputObserver implements Observer {
    public final AccountActivity activity;

    public AccountInputObserver(AccountActivity accountActivity) {
        this.activity = accountActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        AccountActivity accountActivity = this.activity;
        String str = (String) obj;
        int i = AccountActivity.defaultFlag;
        Objects.requireNonNull(accountActivity);
        if (str.isEmpty()) {
            return;
        }
        if (str.length() != 1) {
            // substring(0, 1).endsWith("0") only tests whether the first character is '0'.
            if (str.substring(0, 1).endsWith("0")) {
                accountActivity.accountBinding.phoneInput.setText(str.substring(1));
            }
        } else if (str.equals("0")) {
            accountActivity.accountBinding.phoneInput.setText("");
        }
    }
}

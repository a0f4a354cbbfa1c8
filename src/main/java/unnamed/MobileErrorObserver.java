/*
 * Forwards each error string from the observed LiveData to the mobile screen, which shows it as a
 * message to the user.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.lk.efutures.ui.mobile.MobileActivity;

/**
 * Shows why the new number was refused.
 */
public final class MobileErrorObserver implements Observer<String> {
    public final MobileActivity activity;

    public MobileErrorObserver(MobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String message) {
        activity.showMessage(message);
    }
}

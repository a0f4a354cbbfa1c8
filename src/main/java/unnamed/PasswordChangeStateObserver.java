package unnamed;

import androidx.lifecycle.Observer;

import com.lk.efutures.ui.profile.pwchange.PasswordChangeActivity;

/**
 * Ends the app when the backend tells the device to stop (the state turns false).
 */
public final class PasswordChangeStateObserver implements Observer<Boolean> {
    public final PasswordChangeActivity activity;

    public PasswordChangeStateObserver(PasswordChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean proceed) {
        if (!proceed) {
            activity.killProcess();
        }
    }
}

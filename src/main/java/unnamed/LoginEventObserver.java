package unnamed;

import com.lk.efutures.ui.main.MainActivity;

/**
 * The user logged in: the header and the user's details are brought up to date.
 */
public final class LoginEventObserver implements ValueListener.ResultCallback<Boolean> {
    public final MainActivity activity;

    public LoginEventObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Boolean value) {
        activity.authenticateUser();
    }
}

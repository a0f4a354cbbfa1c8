package unnamed;

import com.lk.efutures.ui.main.MainActivity;

/**
 * The user logged out: the header shows the not-logged-in state.
 */
public final class LogoutEventObserver implements ValueListener.ResultCallback<Boolean> {
    public final MainActivity activity;

    public LogoutEventObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Boolean value) {
        activity.showNotLoggedIn();
    }
}

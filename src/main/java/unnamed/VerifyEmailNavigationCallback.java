package unnamed;

import com.lk.efutures.ui.verify.email.VerifyEmailActivity;

/**
 * The typed code passed the checks: fetches the key it is verified with.
 */
public final class VerifyEmailNavigationCallback implements ValueListener.ResultCallback<Boolean> {
    public final VerifyEmailActivity activity;

    public VerifyEmailNavigationCallback(VerifyEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Boolean value) {
        activity.hideKeyboard();
        activity.connectToCse();
    }
}

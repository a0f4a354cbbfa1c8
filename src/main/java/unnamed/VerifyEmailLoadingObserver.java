/*
 * Passes each loading value straight to the activity's showProgress with an empty label, so the
 * progress display follows the flag both ways.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.lk.efutures.ui.verify.email.VerifyEmailActivity;

public final class VerifyEmailLoadingObserver implements Observer<Boolean> {
    public final VerifyEmailActivity activity;

    public VerifyEmailLoadingObserver(VerifyEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean loading) {
        activity.showProgress(loading, "");
    }
}

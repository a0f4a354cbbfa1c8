/*
 * Observes a Boolean state for the reset-password screen: false calls killProcess on the activity,
 * true does nothing, and a null value fails on unboxing.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.lk.efutures.ui.profile.reset.ResetPasswordActivity;

public final class ResetPasswordStateObserver implements Observer<Boolean> {

    public final ResetPasswordActivity activity;

    public ResetPasswordStateObserver(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean aBoolean) {
        final ResetPasswordActivity activity = this.activity;
        if (!aBoolean) {
            activity.killProcess();
        }
    }
}

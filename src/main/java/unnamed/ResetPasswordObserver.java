/*
 * Observer of a Boolean LiveData that hides the loading indicator on every change and, only when
 * the value is true, moves the activity to state 2 and submits the password reset.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.lk.efutures.ui.profile.reset.ResetPasswordActivity;

public final class ResetPasswordObserver implements Observer {
    public final ResetPasswordActivity activity;

    public ResetPasswordObserver(ResetPasswordActivity resetPasswordActivity) {
        this.activity = resetPasswordActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ResetPasswordActivity resetPasswordActivity = this.activity;
        // Unboxing throws NullPointerException if the LiveData posts null.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        resetPasswordActivity.hideLoading();
        if (booleanValue) {
            // State is set before submitting, so submitPasswordReset() sees state 2.
            resetPasswordActivity.state = 2;
            resetPasswordActivity.submitPasswordReset();
        }
    }
}

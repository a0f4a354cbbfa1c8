/*
 * A click on the view it is set on finishes the reset activity at once; nothing is sent, and the
 * view model's state is left as it is.
 */
package unnamed;

import android.view.View;

import com.lk.efutures.ui.profile.reset.ResetPasswordActivity;

/**
 * Closes the password reset screen.
 */
public final class ResetFinishClickListener implements View.OnClickListener {
    public final ResetPasswordActivity activity;

    public ResetFinishClickListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}

/*
 * Holds the password change activity given at construction and calls its finish from onClick,
 * whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.lk.efutures.ui.profile.pwchange.PasswordChangeActivity;

/**
 * Closes the password change screen when clicked.
 */
public final class FinishClickListener implements android.view.View.OnClickListener {
    public final PasswordChangeActivity activity;

    public FinishClickListener(PasswordChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}

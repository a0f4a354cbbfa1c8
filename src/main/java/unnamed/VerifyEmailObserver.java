/*
 * Result callback for the email verification screen that hides its progress indicator whenever any
 * result arrives, whatever its content.
 */
package unnamed;

import com.lk.efutures.ui.verify.email.VerifyEmailActivity;

public final class VerifyEmailObserver implements ValueListener.ResultCallback {
    public final VerifyEmailActivity activity;

    @Override
    public final void onResult(Object p1) {
        this.activity.showProgress(false, "");
    }

    public VerifyEmailObserver(VerifyEmailActivity verifyEmailActivity) {
        this.activity = verifyEmailActivity;
    }
}

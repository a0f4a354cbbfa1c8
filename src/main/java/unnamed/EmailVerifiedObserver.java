/*
 * Observer for the email verification screen. When the observed value is false it calls
 * killProcess on the activity; when it is true it does nothing.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.lk.efutures.ui.verify.email.VerifyEmailActivity;

import java.util.Objects;

public final class EmailVerifiedObserver implements Observer {
    public final VerifyEmailActivity activity;

    public EmailVerifiedObserver(VerifyEmailActivity verifyEmailActivity) {
        this.activity = verifyEmailActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        AppBaseActivity base = this.activity;
        int i = VerifyEmailActivity.DEFAULT_VALUE;
        Objects.requireNonNull(base);
        // The value is cast to Boolean and unboxed, so a null or non-Boolean value throws an
        // exception.
        if (!((Boolean) obj).booleanValue()) {
            base.killProcess();
        }
    }
}

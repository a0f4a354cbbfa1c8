/*
 * Passes each message to the activity's showMessage. As a ValueListener callback it gets each
 * event's content once and never null.
 */
package unnamed;

import com.lk.efutures.ui.verify.email.VerifyEmailActivity;

public final class VerifyEmailErrorCallback implements ValueListener.ResultCallback<String> {
    public final VerifyEmailActivity activity;

    public VerifyEmailErrorCallback(VerifyEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String message) {
        activity.showMessage(message);
    }
}

/*
 * Result callback that hides the email activity's progress indicator, passing an empty message,
 * whenever a result arrives, whatever its value.
 */
package unnamed;

import com.lk.efutures.ui.email.EmailActivity;

public final class EmailActivityCallback implements ValueListener.ResultCallback {

    public final EmailActivity activity;

    @Override
    public final void onResult(
            Object obj) {
        activity.showProgress(
                false, "");
    }

    public EmailActivityCallback(
            EmailActivity activity) {
        this.activity = activity;
    }
}

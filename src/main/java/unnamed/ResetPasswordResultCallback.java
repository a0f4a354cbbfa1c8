/*
 * Result callback that ignores the delivered value and calls onResultReceived on the captured
 * ResetPasswordActivity for every result.
 */
package unnamed;

import com.lk.efutures.ui.profile.reset.ResetPasswordActivity;

public final class ResetPasswordResultCallback implements ValueListener.ResultCallback {
    public final ResetPasswordActivity activity;

    public ResetPasswordResultCallback(final ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(final Object o) {
        this.activity.onResultReceived();
    }
}

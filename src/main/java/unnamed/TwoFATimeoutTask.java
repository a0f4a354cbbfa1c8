package unnamed;

import com.dravetro.auth.x.android.ui.twofa.TwoFAActivity;

import java.util.TimerTask;

/**
 * The two-factor request unanswered in time: the dialog closes and the screen ends with a timeout.
 */
public final class TwoFATimeoutTask extends TimerTask {
    public final TwoFAActivity activity;

    public TwoFATimeoutTask(TwoFAActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(() -> {
            if (activity.pendingRequest != null) {
                activity.pendingRequest.dismiss();
            }
            activity.finishWithResult(25, MessageType.AUTHENTICATION_TIMED_OUT.toSdkMessage().getMessage());
        });
    }
}

/*
 * Dialog click handler that acts the same for whichever button was pressed. It dismisses the
 * dialog, cancels the activity's timer, then starts biometric prompting again with the activity's
 * stored title and message and true.
 */
package unnamed;

import android.content.DialogInterface;

import com.dravetro.auth.x.android.ui.twofa.TwoFAActivity;

public final class TwoFADialogClickListener implements DialogInterface.OnClickListener {

    public final TwoFAActivity activity;

    public TwoFADialogClickListener(TwoFAActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final TwoFAActivity activity = this.activity;
        dialog.dismiss();
        activity.cancelTimer();
        activity.startBiometric(activity.title, activity.message, true);
    }
}

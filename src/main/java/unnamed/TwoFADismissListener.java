/*
 * Whichever button was pressed, the dialog is dismissed, the activity's timer is cancelled and
 * startBiometric is called again with the activity's title, message and false.
 */
package unnamed;

import android.content.DialogInterface;

import com.dravetro.auth.x.android.ui.twofa.TwoFAActivity;

import java.util.Objects;

public final class TwoFADismissListener implements DialogInterface.OnClickListener {
    public final TwoFAActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        TwoFAActivity twoFAActivity = this.activity;
        Objects.requireNonNull(twoFAActivity);
        dialogInterface.dismiss();
        twoFAActivity.cancelTimer();
        // Runs after cancelTimer, so the timer is stopped before startBiometric is called.
        twoFAActivity.startBiometric(twoFAActivity.title, twoFAActivity.message, false);
    }

    public TwoFADismissListener(TwoFAActivity twoFAActivity) {
        this.activity = twoFAActivity;
    }
}

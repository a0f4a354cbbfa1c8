/*
 * Dialog click listener that, whichever button was clicked, dismisses the dialog and then finishes
 * the splash activity and the activities below it in the task that share its affinity.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.lk.efutures.ui.splash.SplashActivity;

import java.util.Objects;

public final class ExitDialogListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int it) {
        SplashActivity splashActivity = this.activity;
        Objects.requireNonNull(splashActivity);
        dialog.dismiss();
        Activity act = (Activity) splashActivity;
        act.finish();
        act.finishAffinity();
    }

    public ExitDialogListener(SplashActivity receiver) {
        this.activity = receiver;
    }
}

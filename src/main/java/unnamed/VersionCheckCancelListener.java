package unnamed;

import android.content.DialogInterface;

import com.lk.efutures.ui.splash.SplashActivity;

/**
 * "Continue" in the start error dialog: goes on to the limited app.
 */
public final class VersionCheckCancelListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;

    public VersionCheckCancelListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.routeToMain();
    }
}

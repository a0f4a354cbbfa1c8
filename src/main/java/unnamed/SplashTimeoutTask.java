package unnamed;

import com.lk.efutures.ui.splash.SplashActivity;

import java.util.TimerTask;

/**
 * Ends the splash's wait: if the start has not moved on by then, the user chooses to go on in the
 * limited app or to exit.
 */
public class SplashTimeoutTask extends TimerTask {
    public final SplashActivity activity;

    public SplashTimeoutTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(() -> {
            if (AppState.splashShowing && !activity.isFinishing()) {
                activity.showVersionCheckError();
            }
        });
    }
}

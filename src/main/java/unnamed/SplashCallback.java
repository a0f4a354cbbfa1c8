/*
 * Callback that calls dismissDialog on the splash activity whenever a result arrives, whatever its
 * value.
 */
package unnamed;

import com.lk.efutures.ui.splash.SplashActivity;

public final class SplashCallback implements ValueListener.ResultCallback {
    public final SplashActivity activity;

    public SplashCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onResult(Object obj) {
        activity.dismissDialog();
    }
}

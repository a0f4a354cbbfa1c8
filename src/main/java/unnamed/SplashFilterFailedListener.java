/*
 * Hides the splash screen's progress, with an empty text, whenever it is called; the value passed
 * in is ignored.
 */
package unnamed;

import com.lk.efutures.ui.splash.SplashActivity;

public final class SplashFilterFailedListener implements ValueListener.ResultCallback {
    public final SplashActivity activity;

    public SplashFilterFailedListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object value) {
        activity.showProgress(false, "");
    }
}

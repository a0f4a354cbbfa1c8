/*
 * Shows each value it is given as a message on the splash screen; String.valueOf turns a null
 * value into the text "null" instead of throwing.
 */
package unnamed;

import com.lk.efutures.ui.splash.SplashActivity;

public final class SplashAppLinkErrorListener implements ValueListener.ResultCallback {
    public final SplashActivity activity;

    public SplashAppLinkErrorListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object message) {
        activity.showMessage(String.valueOf(message));
    }
}

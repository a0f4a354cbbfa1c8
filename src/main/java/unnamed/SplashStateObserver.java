/*
 * Observes a Boolean state for the splash screen: false calls killProcess on the activity, true
 * does nothing, and null fails on unboxing.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.lk.efutures.ui.splash.SplashActivity;

public final class SplashStateObserver implements Observer<Boolean> {

    public final SplashActivity activity;

    public SplashStateObserver(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean aBoolean) {
        final SplashActivity activity = this.activity;
        if (!aBoolean) {
            activity.killProcess();
        }
    }
}

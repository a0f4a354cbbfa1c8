package unnamed;

import com.lk.efutures.ui.splash.SplashActivity;

public final class SplashResultObserver2 implements ValueObserver {
    public final SplashActivity activity;

    public SplashResultObserver2(final SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object value) {
        Boolean result = (Boolean) value;
        if (result) {
            this.activity.startSession();
        } else {
            this.activity.startSession();
        }
    }
}

package unnamed;

import com.lk.efutures.ui.splash.SplashActivity;

public final class SplashCallback implements nr.a {
    public final SplashActivity activity;

    public SplashCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void a(Object obj) {
        activity.dismissDialog();
    }
}

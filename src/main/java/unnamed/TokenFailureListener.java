package unnamed;


import com.google.android.gms.tasks.OnFailureListener;
import com.lk.efutures.ui.splash.SplashActivity;

/**
 * Without a messaging token the device can't register, so the start can't complete: the user
 * chooses to go on in the limited app or to exit.
 */
public final class TokenFailureListener implements OnFailureListener {
    public final SplashActivity activity;

    public TokenFailureListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        activity.showVersionCheckError();
    }
}

/*
 * Observes CSEResult values for a SplashActivity: a true state calls routeToUpdate, and a false
 * one calls showVersionCheckError.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.ui.splash.SplashActivity;

import java.util.Objects;

public final class SplashResultObserver implements Observer {
    public final SplashActivity activity;

    public SplashResultObserver(final SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object o) {
        final SplashActivity activity = this.activity;
        final CSEResult cseResult = (CSEResult) o;
        Objects.requireNonNull(activity);
        // A null value throws here; every change must deliver a result.
        if (cseResult.getState()) {
            activity.routeToUpdate();
        } else {
            activity.showVersionCheckError();
        }
    }
}

/*
 * Ends the app's process through killProcess when the observed value is false; a true value leaves
 * the screen as it is.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.lk.efutures.ui.status.StatusActivity;

/**
 * The backend refused this device: the app closes.
 */
public final class StatusSessionObserver implements Observer<Boolean> {
    public final StatusActivity activity;

    public StatusSessionObserver(StatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean value) {
        if (!value) {
            activity.killProcess();
        }
    }
}

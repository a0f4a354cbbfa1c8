/*
 * Mirrors the observed flag onto the status screen's progress indicator: true shows it and false
 * hides it, always with an empty text.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.lk.efutures.ui.status.StatusActivity;


public final class StatusStateObserver implements Observer<Boolean> {
    public final StatusActivity activity;

    public StatusStateObserver(StatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean value) {
        activity.showProgress(value, "");
    }
}

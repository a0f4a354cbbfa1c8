/*
 * Shows each string it receives as a message on the status screen, unchanged.
 */
package unnamed;

import com.lk.efutures.ui.status.StatusActivity;

/**
 * Shows why the status could not be had.
 */
public final class StatusResultCallback implements ValueListener.ResultCallback<String> {
    public final StatusActivity activity;

    public StatusResultCallback(StatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String value) {
        activity.showMessage(value);
    }
}

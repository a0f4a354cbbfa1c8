/*
 * Shows each error string posted for the main screen in a message dialog through the activity.
 */
package unnamed;

import com.lk.efutures.ui.main.MainActivity;

/**
 * Shows an error message in a dialog.
 */
public final class ErrorEventObserver implements ValueListener.ResultCallback<String> {
    public final MainActivity activity;

    public ErrorEventObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String value) {
        activity.showMessage(value);
    }
}

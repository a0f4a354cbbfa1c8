/*
 * Drives the main screen's progress dialog from a loading flag.
 */
package unnamed;

import androidx.lifecycle.Observer;
import com.lk.efutures.ui.main.MainActivity;

/**
 * Shows or hides the progress dialog.
 */
public final class DialogObserver implements Observer {
    public final MainActivity activity;

    public DialogObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        // The raw Observer hands over an Object, so the cast assumes only Boolean values are
        // posted; the empty string means no text.
        activity.showProgress((Boolean) value, "");
    }
}

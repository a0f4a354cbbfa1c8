/*
 * Shows each emitted value, cast to String, as a message on the main screen.
 */
package unnamed;

import androidx.lifecycle.Observer;
import com.lk.efutures.ui.main.MainActivity;

/**
 * Shows a message in a dialog.
 */
public final class PopupObserver implements Observer {
    public final MainActivity activity;

    public PopupObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        // A non-String value throws ClassCastException here.
        activity.showMessage((String) value);
    }
}

/*
 * Opens function 5 through the main activity with an empty URL whenever the observed data changes.
 */
package unnamed;

import androidx.lifecycle.Observer;
import com.lk.efutures.ui.main.MainActivity;

/**
 * The voice assistant entry of the menu: function 5.
 */
public final class FunctionRequestObserver implements Observer {
    public final MainActivity activity;

    public FunctionRequestObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        // The posted value is ignored; each change opens function 5 again.
        activity.handleFunction(5, "");
    }
}

/*
 * Observes a boolean on the main screen and selects tab index 1 whenever the value is true; a
 * false value leaves the current tab unchanged.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.lk.efutures.ui.main.MainActivity;

import java.util.Objects;

public final class MarketTabObserver implements Observer {
    public final MainActivity activity;

    public MarketTabObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object activity) {
        MainActivity owner = this.activity;
        boolean enabled = (Boolean) activity;
        int code = MainActivity.defaultCode;
        Objects.requireNonNull(owner);
        if (enabled) {
            owner.updateTabSelection(1);
        }
    }
}

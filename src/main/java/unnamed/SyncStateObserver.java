package unnamed;

import androidx.lifecycle.Observer;
import com.lk.efutures.ui.main.MainActivity;

/**
 * Shows the notifications tab when it is selected; false leaves the selection unchanged.
 */
public final class SyncStateObserver implements Observer {
    public final MainActivity activity;

    public SyncStateObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        if ((Boolean) value) {
            activity.updateTabSelection(3);
        }
    }
}

package unnamed;

import androidx.lifecycle.Observer;
import com.lk.efutures.ui.main.MainActivity;

/**
 * Shows the home tab when it is selected; false leaves the selection unchanged.
 */
public final class UserDetailsObserver implements Observer {
    public final MainActivity activity;

    public UserDetailsObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        if ((Boolean) value) {
            activity.updateTabSelection(0);
        }
    }
}

package unnamed;

import androidx.lifecycle.Observer;
import com.lk.efutures.ui.main.MainActivity;

/**
 * The eConnect entry of the menu: opens function 4 with its page.
 */
public final class SessionStateObserver implements Observer {
    public final MainActivity activity;

    public SessionStateObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        activity.handleFunction(4, "https://econnectmobile.exchange.example/");
    }
}

package unnamed;

import androidx.lifecycle.Observer;
import com.lk.efutures.ui.main.MainActivity;

/**
 * The IPO entry of the menu: opens function 3 with its page.
 */
public final class DeviceStateObserver implements Observer {
    public final MainActivity activity;

    public DeviceStateObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        activity.handleFunction(3, "https://acc.exchange.example/IpoUI");
    }
}

package unnamed;

import androidx.lifecycle.Observer;
import com.lk.efutures.ui.main.MainActivity;

/**
 * The myCSE entry of the menu: opens function 2 with its page.
 */
public final class LinkObserver implements Observer {
    public final MainActivity activity;

    public LinkObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        activity.handleFunction(2, "https://www.exchange.example/myaccount/api/users/accountOpen/notify/");
    }
}

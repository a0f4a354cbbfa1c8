package unnamed;

import android.content.Intent;
import androidx.lifecycle.Observer;
import com.lk.efutures.ui.consent.ConsentActivity;
import com.lk.efutures.ui.main.MainActivity;

/**
 * true opens the consent screen, whose answer comes back with request code 20.
 */
public final class ConsentObserver implements Observer {
    public final MainActivity activity;

    public ConsentObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        if ((Boolean) value) {
            activity.startActivityForResult(new Intent(activity, ConsentActivity.class), 20);
        }
    }
}

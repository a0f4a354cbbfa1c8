/*
 * Starts NotificationCateActivity from MainActivity on every change of the observed value,
 * whatever that value is, so true, false or null each open the screen.
 */
package unnamed;

import android.content.Intent;
import androidx.lifecycle.Observer;
import com.lk.efutures.ui.main.MainActivity;
import com.lk.efutures.ui.profile.catenoti.NotificationCateActivity;

/**
 * The notifications entry of the menu: opens the notification categories.
 */
public final class MessageObserver implements Observer {
    public final MainActivity activity;

    public MessageObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        activity.startActivity(new Intent(activity, NotificationCateActivity.class));
    }
}

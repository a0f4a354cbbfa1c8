package unnamed;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.lk.efutures.service.NotificationSyncService;
import com.lk.efutures.ui.notification.details.NotificationDetailsActivity;

/**
 * Once an alert is marked read, the sync service fetches the unread count for the badge again.
 */
public final class NotificationSyncObserver implements Observer<Boolean> {
    public final NotificationDetailsActivity activity;

    public NotificationSyncObserver(NotificationDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean synced) {
        if (synced) {
            NotificationSyncService.startSync(activity, new Intent(activity, NotificationSyncService.class));
        }
    }
}

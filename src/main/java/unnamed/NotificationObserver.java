package unnamed;

import androidx.lifecycle.Observer;

import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.dto.response.NotificationCountResponse;
import com.lk.efutures.service.NotificationSyncService;

/**
 * Stores the synced unread count as the badge count; a failed sync leaves the badge as it is.
 */
public final class NotificationObserver implements Observer<CSEResult<NotificationCountResponse>> {
    public final NotificationSyncService service;

    public NotificationObserver(NotificationSyncService service) {
        this.service = service;
    }

    @Override
    public void onChanged(CSEResult<NotificationCountResponse> result) {
        if (result.getState() && result.getData().isUserAvailable()) {
            service.store.setBadgeCount(result.getData().getUnreadCount());
        }
    }
}

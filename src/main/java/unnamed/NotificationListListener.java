package unnamed;

import com.lk.efutures.dto.NotificationList;

/**
 * What the notification list's rows tell the list screen.
 */
public interface NotificationListListener {
    void updateSelectedCount();

    void onNotificationClick(NotificationList notification);

    void enableSelectionMode();
}

package unnamed;

import com.lk.efutures.ui.notification.details.NotificationDetailsActivity;

import java.util.Objects;

/**
 * Callback that shows whatever result it receives as a message on the notification details screen.
 */
public final class NotificationDetailsCallback implements ValueListener.ResultCallback {
    public final NotificationDetailsActivity activity;

    public NotificationDetailsCallback(NotificationDetailsActivity notificationDetailsActivity) {
        this.activity = notificationDetailsActivity;
    }

    @Override
    public final void onResult(Object obj) {
        Objects.requireNonNull(this.activity);
        // String.valueOf turns a null result into the text "null" instead of throwing.
        this.activity.showMessage(String.valueOf(obj));
    }
}

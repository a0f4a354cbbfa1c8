/*
 * Passes each message from a value listener to the details activity's showMessage.
 */
package unnamed;

import com.lk.efutures.ui.notification.details.NotificationDetailsActivity;

/**
 * Shows a failed status update's message.
 */
public final class NotificationResultListener implements ValueListener.ResultCallback<String> {
    public final NotificationDetailsActivity activity;

    public NotificationResultListener(NotificationDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String message) {
        // The message is shown as it arrives, without any change.
        activity.showMessage(message);
    }
}

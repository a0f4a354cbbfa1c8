/*
 * Result callback that ignores the delivered value and calls onResultReceived on the captured
 * NotificationDetailsActivity. Any result, null included, leads to the same handling.
 */
package unnamed;

import com.lk.efutures.ui.notification.details.NotificationDetailsActivity;

public final class NotificationDetailsResultCallback implements ResultSource.ResultCallback {
    public final NotificationDetailsActivity activity;

    public NotificationDetailsResultCallback(final NotificationDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(final Object o) {
        this.activity.onResultReceived();
    }
}

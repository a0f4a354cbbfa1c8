/*
 * Callback that ignores the result object and, on any result, switches off the activity's progress
 * display with an empty message.
 */
package unnamed;

import com.lk.efutures.ui.profile.catenoti.NotificationCateActivity;

public final class NotificationCateCompletionObserver implements ValueListener.ResultCallback {
    public final NotificationCateActivity activity;

    public NotificationCateCompletionObserver(NotificationCateActivity notificationCateActivity) {
        this.activity = notificationCateActivity;
    }

    @Override
    public final void onResult(Object obj) {
        this.activity.showProgress(false, "");
    }
}

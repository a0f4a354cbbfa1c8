package unnamed;

import com.lk.efutures.ui.profile.catenoti.NotificationCateActivity;

/**
 * The view model posts an empty message when a request starts; the progress dialog shows until
 * the request completes.
 */
public final class NotificationErrorObserver implements ValueListener.ResultCallback<String> {
    public final NotificationCateActivity activity;

    public NotificationErrorObserver(NotificationCateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String message) {
        activity.showProgress(true, message);
    }
}

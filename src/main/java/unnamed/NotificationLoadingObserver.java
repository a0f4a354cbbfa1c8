/*
 * Passes each loading flag from a value listener straight to the details activity's showProgress.
 */
package unnamed;

import com.lk.efutures.ui.notification.details.NotificationDetailsActivity;

/**
 * Shows the progress dialog while the details' requests run.
 */
public final class NotificationLoadingObserver implements ValueListener.ResultCallback<Boolean> {
    public final NotificationDetailsActivity activity;

    public NotificationLoadingObserver(NotificationDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Boolean loading) {
        // The flag goes through unchanged with an empty text, so the activity decides what true
        // and false show.
        activity.showProgress(loading, "");
    }
}

/*
 * Click handler for the notification details screen: any click, whatever the view, asks the
 * activity to navigate back.
 */
package unnamed;

import android.view.View;

import com.lk.efutures.ui.notification.details.NotificationDetailsActivity;

public final class NotificationBackListener implements View.OnClickListener {
    public final NotificationDetailsActivity activity;

    public NotificationBackListener(NotificationDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.navigateBack();
    }
}

/*
 * LiveData observer for a notification status update result: when the result reports success and
 * the user is logged in, it copies the unread count from the response into the activity's session
 * manager.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.dto.response.NotifyStatusUpdateResponse;
import com.lk.efutures.ui.notification.details.NotificationDetailsActivity;

import java.util.Objects;

public final class NotificationStatusObserver implements Observer {

    public final NotificationDetailsActivity activity;

    @Override
    public final void onChanged(
            Object object) {
        NotificationDetailsActivity activity = this.activity;
        // The cast assumes the observed value is a CSEResult; any other type throws
        // ClassCastException.
        CSEResult result = (CSEResult) object;
        int initialValue = NotificationDetailsActivity.INITIAL_VALUE;
        Objects.requireNonNull(activity);
        if (result.getState() && activity.sessionManager.isLoggedIn()) {
            // A successful result must carry a NotifyStatusUpdateResponse, or this cast fails.
            activity.sessionManager.updateUnreadCount(
                    ((NotifyStatusUpdateResponse) result.getData()).getUnReadCount());
        }
    }


    public NotificationStatusObserver(
            NotificationDetailsActivity activity) {
        this.activity = activity;
    }

}

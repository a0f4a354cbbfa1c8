/*
 * Shows each callback result as a message on NotificationCateActivity; String.valueOf turns a null
 * result into the text "null".
 */
package unnamed;

import com.lk.efutures.ui.profile.catenoti.NotificationCateActivity;

public final class NotificationCateObserver implements ValueListener.ResultCallback {
    public final NotificationCateActivity activity;

    public NotificationCateObserver(NotificationCateActivity notificationCateActivity) {
        this.activity = notificationCateActivity;
    }

    @Override
    public final void onResult(Object obj) {
        AppBaseActivity mainPresenter = this.activity;
        mainPresenter.showMessage(String.valueOf(obj));
    }
}

/*
 * Observes a boolean LiveData for the notification details screen and calls the activity's
 * killProcess when the value is false. True is ignored, and a null value fails on unboxing.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.lk.efutures.ui.notification.details.NotificationDetailsActivity;

public final class DetailsActivityObserver implements Observer {
  public final NotificationDetailsActivity activity;

  public DetailsActivityObserver(NotificationDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object obj) {
    NotificationDetailsActivity activity = this.activity;
    boolean visible = (Boolean) obj;
    if (!visible) {
      activity.killProcess();
    }
  }
}

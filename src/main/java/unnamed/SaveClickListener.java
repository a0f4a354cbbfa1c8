package unnamed;

import android.view.View;

import com.lk.efutures.ui.profile.catenoti.NotificationCateActivity;

/**
 * Each switch is saved when it changes, so Save closes the screen.
 */
public final class SaveClickListener implements View.OnClickListener {
    public final NotificationCateActivity activity;

    public SaveClickListener(NotificationCateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}

package unnamed;

import androidx.lifecycle.Observer;

import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.ui.profile.catenoti.NotificationCateActivity;

/**
 * A failed enrollment shows its message, and the switches show the stored state again.
 */
public final class CategoryObserver implements Observer<CSEResult<Boolean>> {
    public final NotificationCateActivity activity;

    public CategoryObserver(NotificationCateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(CSEResult<Boolean> result) {
        if (!result.getState()) {
            activity.showMessage(result.getError());
            activity.adapter.notifyDataSetChanged();
        }
    }
}

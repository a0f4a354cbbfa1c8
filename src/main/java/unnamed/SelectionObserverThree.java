package unnamed;

import androidx.lifecycle.Observer;

import com.dravetro.auth.x.android.ui.selection.SelectionActivity;

/**
 * The user chose fingerprint (kept in secure storage where the device has it): its rule is stored
 * and the selection ends.
 */
public final class SelectionObserverThree implements Observer<Boolean> {
    public final SelectionActivity activity;

    public SelectionObserverThree(SelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean clicked) {
        if (Boolean.TRUE.equals(clicked)) {
            activity.viewModel.repository.setFailedAttempts(activity.secureStorageAvailable ? RulesMode.RULES_MODE_0.code : RulesMode.RULES_MODE_1.code);
            activity.finishWithSuccess();
        }
    }
}

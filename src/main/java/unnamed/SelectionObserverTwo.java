package unnamed;

import androidx.lifecycle.Observer;

import com.dravetro.auth.x.android.ui.selection.SelectionActivity;

/**
 * The user chose biometrics or the screen lock: its rule is stored and the selection ends.
 */
public final class SelectionObserverTwo implements Observer<Boolean> {
    public final SelectionActivity activity;

    public SelectionObserverTwo(SelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean clicked) {
        if (Boolean.TRUE.equals(clicked)) {
            activity.viewModel.repository.setFailedAttempts(RulesMode.RULES_MODE_3.code);
            activity.finishWithSuccess();
        }
    }
}

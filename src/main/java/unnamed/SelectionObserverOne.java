package unnamed;

import androidx.lifecycle.Observer;

import com.dravetro.auth.x.android.ui.selection.SelectionActivity;

/**
 * The user chose PIN, pattern or password: its rule is stored and the selection ends.
 */
public final class SelectionObserverOne implements Observer<Boolean> {
    public final SelectionActivity activity;

    public SelectionObserverOne(SelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean clicked) {
        if (Boolean.TRUE.equals(clicked)) {
            activity.viewModel.repository.setFailedAttempts(RulesMode.RULES_MODE_2.code);
            activity.finishWithSuccess();
        }
    }
}

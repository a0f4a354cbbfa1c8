package unnamed;

import com.lk.efutures.ui.lang.LanguageSelectionActivity;

/**
 * Shows the progress dialog with what the sync is doing ("Syncing Language", ...).
 */
public final class ReasonObserver implements ValueListener.ResultCallback<String> {
    public final LanguageSelectionActivity activity;

    public ReasonObserver(LanguageSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String reason) {
        activity.showProgress(true, reason);
    }
}

package unnamed;

import com.lk.efutures.ui.lang.LanguageSelectionActivity;

/**
 * The sync request is done: the progress dialog goes.
 */
public final class CategoriesObserver implements ValueListener.ResultCallback<Boolean> {
    public final LanguageSelectionActivity activity;

    public CategoriesObserver(LanguageSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Boolean completed) {
        activity.hideProgress();
    }
}

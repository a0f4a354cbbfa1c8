/*
 * A click hands off to the activity's onBackPressed, so leaving through this view follows the same
 * path as the system back key.
 */
package unnamed;

import android.view.View;

import com.lk.efutures.ui.lang.LanguageSelectionActivity;

/**
 * The toolbar's back arrow leaves the language selection.
 */
public final class LanguageBackListener implements View.OnClickListener {
    public final LanguageSelectionActivity activity;

    public LanguageBackListener(LanguageSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}

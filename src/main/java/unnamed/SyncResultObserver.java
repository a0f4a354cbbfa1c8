/*
 * Shows the error message of a failed language sync result. Null results and successful ones are
 * ignored, so the screen stays for another try.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.ui.lang.LanguageSelectionActivity;

/**
 * Shows why the language sync failed; the screen stays for another try.
 */
public final class SyncResultObserver implements Observer<CSEResult<Boolean>> {
    public final LanguageSelectionActivity activity;

    public SyncResultObserver(LanguageSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(CSEResult<Boolean> result) {
        // A null value set on syncResult is skipped rather than dereferenced.
        if (result != null && !result.getState()) {
            activity.showMessage(result.getError());
        }
    }
}

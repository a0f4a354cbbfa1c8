/*
 * Fixes the language to "en"; LanguageButtonObserver does all the work once the flag turns true.
 */
package unnamed;

import com.lk.efutures.ui.lang.LanguageSelectionActivity;

/**
 * The English button ("en").
 */
public final class LoadingStateObserver extends LanguageButtonObserver {
    public LoadingStateObserver(LanguageSelectionActivity activity) {
        super(activity, "en");
    }
}

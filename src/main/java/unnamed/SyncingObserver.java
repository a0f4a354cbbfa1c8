/*
 * Supplies LanguageButtonObserver with the activity and the fixed language code "si".
 */
package unnamed;

import com.lk.efutures.ui.lang.LanguageSelectionActivity;

/**
 * The Sinhala button ("si").
 */
public final class SyncingObserver extends LanguageButtonObserver {
    public SyncingObserver(LanguageSelectionActivity activity) {
        super(activity, "si");
    }
}

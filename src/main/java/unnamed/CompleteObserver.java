/*
 * Sets up the language-selection activity's Tamil choice by giving its base the code "ta".
 */
package unnamed;

import com.lk.efutures.ui.lang.LanguageSelectionActivity;

/**
 * The Tamil button ("ta").
 */
public final class CompleteObserver extends LanguageButtonObserver {
    public CompleteObserver(LanguageSelectionActivity activity) {
        super(activity, "ta");
    }
}

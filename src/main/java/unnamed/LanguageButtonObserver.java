package unnamed;

import androidx.lifecycle.Observer;

import com.lk.efutures.ui.lang.LanguageSelectionActivity;

/**
 * A language button was tapped (its flag set true): the language is stored, its notification topic
 * subscribed, and the user's data synced in it.
 */
public class LanguageButtonObserver implements Observer<Boolean> {
    public final LanguageSelectionActivity activity;
    public final String language;

    public LanguageButtonObserver(LanguageSelectionActivity activity, String language) {
        this.activity = activity;
        this.language = language;
    }

    @Override
    public void onChanged(Boolean selected) {
        if (selected != null && selected) {
            activity.onLanguageSelected(language);
            activity.viewModel.subscribeLanguageTopic(language);
            activity.viewModel.syncUserData(activity.getEncodedPayload());
        }
    }
}

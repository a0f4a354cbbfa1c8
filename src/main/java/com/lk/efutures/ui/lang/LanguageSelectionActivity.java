/*
 * Drives the language selection screen. onCreate binds a LanguageSyncViewModel created through
 * sessionStore, registers observers on its loading, syncing, completion, error, sync and
 * categories LiveData, wires the back arrow and highlights the current language.
 * updateLanguageButtons reads the stored language code from languageManager and styles the three
 * buttons. onLanguageSelected writes a new code back through languageManager.setLanguage. The
 * activity also acts as a SyncTarget, and its two reset callbacks do nothing here.
 */
package com.lk.efutures.ui.lang;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.lk.efutures.R;

import unnamed.LanguageSelectedObserver;
import unnamed.SyncingObserver;
import unnamed.CompleteObserver;
import unnamed.LanguageBackListener;
import unnamed.SyncResultObserver;
import unnamed.CategoriesObserver;
import unnamed.LoadingStateObserver;
import unnamed.ErrorObserver;
import unnamed.ReasonObserver;
import unnamed.AppComponent;
import unnamed.DaggerAppComponent;
import unnamed.ValueListener;
import androidx.core.content.ContextCompat;
import unnamed.ActivityLanguageSelectionBinding;
import unnamed.SyncTarget;
import unnamed.AppBaseActivity;
import unnamed.LanguageSyncViewModel;

public class LanguageSelectionActivity extends AppBaseActivity<LanguageSyncViewModel> implements SyncTarget {
    public static final int INITIAL_VALUE = 0;
    /**
     * Stays null until onCreate inflates the layout, so updateLanguageButtons must not run before
     * that point.
     */
    public ActivityLanguageSelectionBinding languageBinding = null;

    @Override
    public void injectComponent(AppComponent appComponent) {
        // The cast gives access to the generated component's provider fields; any other
        // AppComponent type would throw ClassCastException.
        DaggerAppComponent activityComponent = (DaggerAppComponent) appComponent;
        languageManager = activityComponent.languageManagerProvider.get();
        keyStoreManager = activityComponent.helperProvider.get();
    }

    // Highlights the button of the current language, or shows the prompt when none matches
    public final void updateLanguageButtons() {
        // Each branch gives the matching button the filled selector background with white text and
        // resets the other two to the outlined background with blue text, so exactly one looks
        // selected. The code must equal "en", "si" or "ta" exactly.
        if (languageManager.getLanguage().equals("en")) {
            languageBinding.englishButton.setBackground(ContextCompat.getDrawable(this, R.drawable.account_button_selector));
            languageBinding.englishButton.setTextColor(ContextCompat.getColor(this, R.color.white));
            languageBinding.sinhalaButton.setBackground(ContextCompat.getDrawable(this, R.drawable.rounded_corners_text));
            languageBinding.sinhalaButton.setTextColor(ContextCompat.getColor(this, R.color.cse_blue));
            languageBinding.tamilButton.setBackground(ContextCompat.getDrawable(this, R.drawable.rounded_corners_text));
            languageBinding.tamilButton.setTextColor(ContextCompat.getColor(this, R.color.cse_blue));
        } else if (languageManager.getLanguage().equals("si")) {
            languageBinding.sinhalaButton.setBackground(ContextCompat.getDrawable(this, R.drawable.account_button_selector));
            languageBinding.sinhalaButton.setTextColor(ContextCompat.getColor(this, R.color.white));
            languageBinding.englishButton.setBackground(ContextCompat.getDrawable(this, R.drawable.rounded_corners_text));
            languageBinding.englishButton.setTextColor(ContextCompat.getColor(this, R.color.cse_blue));
            languageBinding.tamilButton.setBackground(ContextCompat.getDrawable(this, R.drawable.rounded_corners_text));
            languageBinding.tamilButton.setTextColor(ContextCompat.getColor(this, R.color.cse_blue));
        } else if (languageManager.getLanguage().equals("ta")) {
            languageBinding.tamilButton.setBackground(ContextCompat.getDrawable(this, R.drawable.account_button_selector));
            languageBinding.tamilButton.setTextColor(ContextCompat.getColor(this, R.color.white));
            languageBinding.englishButton.setBackground(ContextCompat.getDrawable(this, R.drawable.rounded_corners_text));
            languageBinding.englishButton.setTextColor(ContextCompat.getColor(this, R.color.cse_blue));
            languageBinding.sinhalaButton.setBackground(ContextCompat.getDrawable(this, R.drawable.rounded_corners_text));
            languageBinding.sinhalaButton.setTextColor(ContextCompat.getColor(this, R.color.cse_blue));
        } else {
            // Any other code leaves the three button styles as they are and only makes the
            // selection prompt visible.
            languageBinding.selectionPrompt.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSelectionReset() {
    }

    @Override
    public void onSelectionCleared() {
    }

    @Override
    public void onLanguageSelected(String language) {
        // Only the stored language changes here; this method does not restyle the buttons itself.
        languageManager.setLanguage(this, language);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding is assigned before anything reads languageBinding, and the button update
        // further down depends on it.
        languageBinding = DataBindingUtil.setContentView(this, R.layout.activity_language_selection);

        viewModel = ViewModelProviders.of(this, sessionStore).get(LanguageSyncViewModel.class);
        languageBinding.setViewModel(viewModel);

        LanguageSyncViewModel vm = viewModel;
        vm.loading.observe(this, new LoadingStateObserver(this));
        vm.syncing.observe(this, new SyncingObserver(this));
        vm.complete.observe(this, new CompleteObserver(this));

        languageBinding.toolbar
                .findViewById(R.id.backArrow)
                .setOnClickListener(new LanguageBackListener(this));

        // Runs after the binding and view model exist, so the first highlight reflects the
        // language stored before this screen opened.
        updateLanguageButtons();

        vm = viewModel;
        // These three LiveData are observed through ValueListener wrappers, while the rest get
        // their observer directly.
        vm.completion.observe(this, new ValueListener<>(
                new CategoriesObserver(this)));

        vm.errorResult.observe(this, new ValueListener<>(
                new ReasonObserver(this)));

        vm.resultMessage.observe(this, new ValueListener<>(
                new ErrorObserver(this)));

        vm.syncResult.observe(this, new SyncResultObserver(this));

        vm.categoriesResult.observe(this, new LanguageSelectedObserver(this));
    }
}

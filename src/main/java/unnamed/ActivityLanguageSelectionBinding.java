/*
 * Finds the language screen's three buttons, prompt and toolbar once from the inflated root. When
 * a view model is given, it turns each button's click into a true value on one of the view model's
 * flags. Whatever observes those flags decides what the choice does.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lk.efutures.R;

/**
 * The binding of activity_language_selection: each language button sets its flag in the view
 * model (English: loading, Sinhala: syncing, Tamil: complete).
 */
public class ActivityLanguageSelectionBinding extends LayoutBinding {
    public final TextView englishButton, sinhalaButton, tamilButton;
    public final View selectionPrompt, toolbar;

    public ActivityLanguageSelectionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        englishButton = root.findViewById(R.id.englishButton);
        sinhalaButton = root.findViewById(R.id.sinhalaButton);
        tamilButton = root.findViewById(R.id.tamilButton);
        selectionPrompt = root.findViewById(R.id.selectionPrompt);
        toolbar = root.findViewById(R.id.toolbar);
    }

    /**
     * Each call replaces the buttons' earlier listeners, so only the view model given last
     * receives the clicks.
     */
    public void setViewModel(LanguageSyncViewModel viewModel) {
        englishButton.setOnClickListener(v -> viewModel.loading.setValue(true));
        sinhalaButton.setOnClickListener(v -> viewModel.syncing.setValue(true));
        tamilButton.setOnClickListener(v -> viewModel.complete.setValue(true));
    }
}

/*
 * Finds the intro screen's toolbar and four texts by ID in the inflated root. setViewModel accepts
 * an IntroViewModel but binds nothing, so nothing here links these views to it.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lk.efutures.R;

/**
 * The binding of activity_intro.
 */
public class ActivityIntroBinding extends LayoutBinding {
    public final View toolbar;
    public final TextView titleText, subtitleText, singleSignOnText, descriptionText;

    public ActivityIntroBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbar = root.findViewById(R.id.toolbar);
        titleText = root.findViewById(R.id.titleText);
        subtitleText = root.findViewById(R.id.subtitleText);
        singleSignOnText = root.findViewById(R.id.singleSignOnText);
        descriptionText = root.findViewById(R.id.descriptionText);
    }

    public void setViewModel(IntroViewModel viewModel) {
    }
}

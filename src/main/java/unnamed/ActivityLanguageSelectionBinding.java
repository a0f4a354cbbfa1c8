package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of activity_language_selection.
 */
public class ActivityLanguageSelectionBinding extends LayoutBinding {

    public ActivityLanguageSelectionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of activity_consent.
 */
public class ActivityConsentBinding extends LayoutBinding {

    public ActivityConsentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

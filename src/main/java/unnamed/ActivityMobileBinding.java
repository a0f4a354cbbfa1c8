package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of activity_mobile.
 */
public class ActivityMobileBinding extends LayoutBinding {

    public ActivityMobileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

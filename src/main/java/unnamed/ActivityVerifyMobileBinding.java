package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of activity_verify_mobile.
 */
public class ActivityVerifyMobileBinding extends LayoutBinding {

    public ActivityVerifyMobileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

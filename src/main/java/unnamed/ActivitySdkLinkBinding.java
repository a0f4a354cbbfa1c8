package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of activity_sdk_link.
 */
public class ActivitySdkLinkBinding extends LayoutBinding {

    public ActivitySdkLinkBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of activity_password_change.
 */
public class ActivityPasswordChangeBinding extends LayoutBinding {

    public ActivityPasswordChangeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

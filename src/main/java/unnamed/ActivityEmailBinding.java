package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of activity_email.
 */
public class ActivityEmailBinding extends LayoutBinding {

    public ActivityEmailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

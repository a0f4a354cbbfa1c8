package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of activity_account.
 */
public class ActivityAccountBinding extends LayoutBinding {

    public ActivityAccountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

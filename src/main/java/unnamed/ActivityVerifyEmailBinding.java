package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of activity_verify_email.
 */
public class ActivityVerifyEmailBinding extends LayoutBinding {

    public ActivityVerifyEmailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

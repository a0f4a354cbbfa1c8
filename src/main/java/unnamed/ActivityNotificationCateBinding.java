package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of activity_notification_cate.
 */
public class ActivityNotificationCateBinding extends LayoutBinding {

    public ActivityNotificationCateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

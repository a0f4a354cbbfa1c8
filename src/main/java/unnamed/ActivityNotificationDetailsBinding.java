package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of activity_notification_details.
 */
public class ActivityNotificationDetailsBinding extends LayoutBinding {

    public ActivityNotificationDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

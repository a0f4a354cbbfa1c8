/*
 * Wraps the notification list screen's root view; it holds no view references and no view model of
 * its own.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of activity_notification_list.
 */
public class ActivityNotificationListBinding extends LayoutBinding {

    public ActivityNotificationListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of notification_list_item.
 */
public class NotificationListItemBinding extends LayoutBinding {

    public NotificationListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

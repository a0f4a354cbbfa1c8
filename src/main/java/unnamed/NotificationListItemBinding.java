/*
 * Looks up the five views of a notification row by id once, when the binding is built, so callers
 * reach them through these fields instead of searching the row again.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lk.efutures.R;

/**
 * The binding of notification_list_item: one notification's title, summary and date, its unread
 * mark and its selection box.
 */
public class NotificationListItemBinding extends LayoutBinding {
    public final CheckBox selectCheck;
    public final View unreadMark;
    public final TextView titleText;
    public final TextView summaryText;
    public final TextView dateText;

    public NotificationListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The base constructor runs first; findViewById gives null for an id missing from root, so
        // a field is null then.
        selectCheck = root.findViewById(R.id.selectCheck);
        unreadMark = root.findViewById(R.id.unreadMark);
        titleText = root.findViewById(R.id.titleText);
        summaryText = root.findViewById(R.id.summaryText);
        dateText = root.findViewById(R.id.dateText);
    }
}

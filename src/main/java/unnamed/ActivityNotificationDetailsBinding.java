/*
 * Finds the notification detail screen's toolbar and four text views once from the inflated root.
 * The given view model is kept in a public field. No text is set here, so the views show only what
 * the layout or other code puts in them.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lk.efutures.R;

/**
 * The binding of activity_notification_details: the toolbar with its back arrow, and the alert's
 * title, date, summary and message.
 */
public class ActivityNotificationDetailsBinding extends LayoutBinding {
    public final View toolbar;
    public final TextView titleText;
    public final TextView dateText;
    public final TextView summaryText;
    public final TextView messageText;
    public NotificationDetailViewModel viewModel;

    public ActivityNotificationDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbar = root.findViewById(R.id.toolbar);
        titleText = root.findViewById(R.id.titleText);
        dateText = root.findViewById(R.id.dateText);
        summaryText = root.findViewById(R.id.summaryText);
        messageText = root.findViewById(R.id.messageText);
    }

    public void setViewModel(NotificationDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }
}

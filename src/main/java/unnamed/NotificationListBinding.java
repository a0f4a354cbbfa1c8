/*
 * Abstract data binding for the notification list screen. The constructor stores each view of the
 * inflated layout in a named field, and subclasses supply setAdapter and setViewModel. Here
 * setVariable handles no variable ids, and invalidateAll only requests a rebind.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

/**
 * The binding of notification_fragment, the notification list: its title, the selection panel
 * (close, select all, the selected count, cancel and delete), the empty/not-subscribed panel and
 * the list under its pull-to-refresh layout.
 */
public abstract class NotificationListBinding extends ViewDataBinding {
    public final TextView deleteButton;
    public final TextView cancelButton;
    public final CheckBox selectAllCheck;
    public final LinearLayout notSubscribedPanel;
    public final ImageView emptyIcon;
    public final TextView emptyText;
    public final ImageButton closeButton;
    public final LinearLayout selectionPanel;
    public final LinearLayout titleLayout;
    public final TextView titleText;
    public final RecyclerView notificationList;
    public final SwipyRefreshLayout swipeRefresh;
    public final TextView selectedText;

    /**
     * The layout's adapter variable.
     */
    public NotificationListAdapter viewModel;

    /**
     * Views are stored in the constructor's parameter order, each unchanged; bindingComponent,
     * root and localFieldCount go to ViewDataBinding.
     */
    public NotificationListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                   TextView btnDelete, TextView btnRead, CheckBox cbSelectAll,
                                   LinearLayout emptyLayout, ImageView emptyNotificationIcon,
                                   TextView emptyNotificationTitle, ImageButton ibClose,
                                   LinearLayout llFunctions, LinearLayout llTitle, TextView notificationTitle,
                                   RecyclerView notificationList, SwipyRefreshLayout swipeRefresh,
                                   TextView tvSelected) {
        super(bindingComponent, root, localFieldCount);
        this.deleteButton = btnDelete;
        this.cancelButton = btnRead;
        this.selectAllCheck = cbSelectAll;
        this.notSubscribedPanel = emptyLayout;
        this.emptyIcon = emptyNotificationIcon;
        this.emptyText = emptyNotificationTitle;
        this.closeButton = ibClose;
        this.selectionPanel = llFunctions;
        this.titleLayout = llTitle;
        this.titleText = notificationTitle;
        this.notificationList = notificationList;
        this.swipeRefresh = swipeRefresh;
        this.selectedText = tvSelected;
    }

    /**
     * Supplied by a subclass to bind the list adapter to the layout.
     */
    public abstract void setAdapter(NotificationListAdapter adapter);

    public abstract void setViewModel(NotificationListViewModel viewModel);

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false tells data binding that the variable id was not handled here.
        return false;
    }

    @Override
    public void invalidateAll() {
        // Schedules a rebind instead of running the bindings at once.
        requestRebind();
    }
}

/*
 * Adapter for the notification list. It shows one row per NotificationList entry, plus a trailing
 * row that asks the list fragment for the next page when hasMorePages is true. A row bound from an
 * unread alert shows a bold title and an unread mark, and in selection mode every row shows a
 * checkbox. Selection state lives on each NotificationList item; taps, long presses and the
 * selection helpers read or change it and report counts to the listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lk.efutures.R;
import com.lk.efutures.dto.NotificationList;
import com.lk.efutures.dto.sub.Alert;
import com.lk.efutures.dto.sub.NotificationStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the notification list, and a "load more" row after them while pages remain. A tap
 * opens a notification, or in selection mode selects it; a long press starts selection mode.
 */
public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.ViewHolder> {
    /**
     * Rows below notifications.size() use the notification type, and the one row past the end uses
     * load more.
     */
    public static final int TYPE_NOTIFICATION = 0;
    public static final int TYPE_LOAD_MORE = 1;

    public final Context context;
    public final List<NotificationList> notifications;
    public final NotificationListListener listener;
    /**
     * Read on every bind, so rows must be rebound after it changes for their checkboxes to appear
     * or hide.
     */
    public boolean selectionMode;

    public NotificationListAdapter(Context context, List<NotificationList> notifications,
                                   NotificationListListener listener) {
        this.context = context;
        this.notifications = notifications;
        this.listener = listener;
    }

    /**
     * The listener is the list screen, whose view model knows whether pages remain.
     */
    public boolean hasMorePages() {
        // Requires the listener to be a NotificationListFragment. An empty list never gets a
        // load-more row, so 0 items give 0 rows.
        return !notifications.isEmpty() && !((NotificationListFragment) listener).presenter.endReached;
    }

    @Override
    public int getItemCount() {
        // For example, 20 loaded items with pages remaining give 21 rows, and the last one is load
        // more.
        return notifications.size() + (hasMorePages() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < notifications.size() ? TYPE_NOTIFICATION : TYPE_LOAD_MORE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_NOTIFICATION ? R.layout.notification_list_item : R.layout.item_load_more;
        return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The load-more row is recognised by its binding type; its text calls
        // loadNotifications(false) on the fragment.
        if (holder.binding instanceof ItemLoadMoreBinding) {
            ((ItemLoadMoreBinding) holder.binding).loadMoreText.setOnClickListener(
                    view -> ((NotificationListFragment) listener).loadNotifications(false));
            return;
        }
        NotificationListItemBinding binding = (NotificationListItemBinding) holder.binding;
        NotificationList notification = notifications.get(position);
        Alert alert = notification.getAlert();
        // An alert counts as read only when its status equals the Read value; any other status is
        // shown bold with the unread mark.
        boolean read = alert.getStatus() == NotificationStatus.Read.getValue();
        binding.titleText.setText(alert.getTitle());
        binding.titleText.setTypeface(null, read ? Typeface.NORMAL : Typeface.BOLD);
        binding.summaryText.setText(alert.getSummary());
        binding.dateText.setText(alert.getFormatedDate());
        binding.unreadMark.setVisibility(read ? View.INVISIBLE : View.VISIBLE);
        // Every view is set on each bind, because a recycled holder still carries the previous
        // row's state.
        binding.selectCheck.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        binding.selectCheck.setChecked(notification.getSelected());
        // The handler captures this row's item but reads the holder's position at click time,
        // since the row may have moved.
        binding.getRoot().setOnClickListener(view -> {
            if (selectionMode) {
                notification.setSelected(!notification.getSelected());
                notifyItemChanged(holder.getAdapterPosition());
                listener.updateSelectedCount();
            } else {
                listener.onNotificationClick(notification);
            }
        });
        binding.getRoot().setOnLongClickListener(view -> {
            // A long press in selection mode is consumed but changes nothing. Otherwise the
            // pressed item is selected before selection mode starts, so the reported count
            // includes it.
            if (!selectionMode) {
                notification.setSelected(true);
                listener.enableSelectionMode();
                listener.updateSelectedCount();
            }
            return true;
        });
    }

    /**
     * Walks the whole list in order, so the selection keeps list order; an empty result means
     * nothing is selected.
     */
    public List<NotificationList> getSelectedItems() {
        List<NotificationList> selected = new ArrayList<>();
        for (NotificationList notification : notifications) {
            if (notification.getSelected()) {
                selected.add(notification);
            }
        }
        return selected;
    }

    /**
     * Ids come out in the same order as getSelectedItems.
     */
    public List<String> getSelectedIds() {
        List<String> ids = new ArrayList<>();
        for (NotificationList notification : getSelectedItems()) {
            ids.add(notification.getAlert().getAlertID());
        }
        return ids;
    }

    /**
     * Holds the general binding so both row layouts share one holder type; onBindViewHolder casts
     * it according to its type.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

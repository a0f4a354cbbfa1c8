/*
 * Data binding for the notification list layout: it looks up the layout's views once, hands them
 * to the base binding, and on each binding pass pushes the current adapter into the notification
 * RecyclerView. Dirty flags, read and written under the instance lock, record which bindings are
 * pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lk.efutures.R;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class NotificationListBindingImpl extends NotificationListBinding {

    /**
     * Maps view ids to their slots in the bindings array; slot 0 is the root layout and slot 1 the
     * notification list, neither of which has an entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout mboundView0;
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sViewsWithIds.put(R.id.llTitle, 2);
        sViewsWithIds.put(R.id.notificationTitle, 3);
        sViewsWithIds.put(R.id.llFunctions, 4);
        sViewsWithIds.put(R.id.ibClose, 5);
        sViewsWithIds.put(R.id.cbSelectAll, 6);
        sViewsWithIds.put(R.id.tvSelected, 7);
        sViewsWithIds.put(R.id.btnRead, 8);
        sViewsWithIds.put(R.id.btnDelete, 9);
        sViewsWithIds.put(R.id.emptyLayout, 10);
        sViewsWithIds.put(R.id.emptyNotificationIcon, 11);
        sViewsWithIds.put(R.id.emptyNotificationTitle, 12);
        sViewsWithIds.put(R.id.swipeRefresh, 13);
    }

    public NotificationListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots cover the root, the list and the twelve id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private NotificationListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (CheckBox) bindings[6]
                , (LinearLayout) bindings[10]
                , (ImageView) bindings[11]
                , (TextView) bindings[12]
                , (ImageButton) bindings[5]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[3]
                , (RecyclerView) bindings[1]
                , (SwipyRefreshLayout) bindings[13]
                , (TextView) bindings[7]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notificationList.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 0x4 marks the initial pass, so the first executeBindings sets the adapter even
            // if setAdapter was never called, using whatever adapter is stored at that point.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setAdapter(NotificationListAdapter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 records an adapter change; requestRebind then schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public void setViewModel(NotificationListViewModel lifecycleOwner) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change made during the pass sets a
            // fresh flag and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NotificationListAdapter viewModel = this.viewModel;

        // The mask 0x5 covers both the initial bit 0x4 and the adapter bit 0x1.
        if ((dirtyFlags & 0x5L) != 0) {
            this.notificationList.setAdapter(viewModel);
        }
    }
}

/*
 * Binds the home screen layout to a HomeViewModel, using click listeners only. The constructor
 * resolves 47 view slots, clears tags on the clickable views, creates twelve HandlerClickCallback
 * objects numbered 1 to 12 and marks flag 2 dirty; executeBindings then attaches those callbacks.
 * Each click comes back into handleClick with its number, which reads mViewModel at that moment
 * and sets a value on it or calls refresh. mDirtyFlags, guarded by this, is shared by the
 * constructor, setViewModel, executeBindings and hasPendingBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lk.efutures.R;

public class HomeLayoutBinding extends BindingBase implements HandlerClickCallback.Listener {
    /**
     * Maps each layout view id to its slot in the 47-entry bindings array, covering slots 13 to
     * 46; mapBindings uses this table to fill those slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Each callback is built with this binding and the click number that handleClick switches on.
     */
    public final View.OnClickListener mCallback11;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback12;
    public final View.OnClickListener mCallback9;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback8;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback10;
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback3;
    public final LinearLayout mboundView0;
    public final TextView mboundView1;
    public final LinearLayout mboundView3;
    public final LinearLayout mboundView4;
    public final LinearLayout mboundView5;
    public final LinearLayout mboundView6;
    /**
     * Dirty bits, read and written under this. Value 2 means the listeners still need attaching,
     * value 1 is set by setViewModel, and 0 means nothing is pending.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.homeContainer, 13);
        sViewsWithIds.put(R.id.optionsLayout, 14);
        sViewsWithIds.put(R.id.userLayout, 15);
        sViewsWithIds.put(R.id.aunexStatus, 16);
        sViewsWithIds.put(R.id.enabledStatus, 17);
        sViewsWithIds.put(R.id.displayName, 18);
        sViewsWithIds.put(R.id.notification_layout, 19);
        sViewsWithIds.put(R.id.accountOpening, 20);
        sViewsWithIds.put(R.id.img_accountOpening, 21);
        sViewsWithIds.put(R.id.eConnect, 22);
        sViewsWithIds.put(R.id.img_eConnect, 23);
        sViewsWithIds.put(R.id.myCSE, 24);
        sViewsWithIds.put(R.id.img_myCSE, 25);
        sViewsWithIds.put(R.id.ipo, 26);
        sViewsWithIds.put(R.id.img_ipo, 27);
        sViewsWithIds.put(R.id.versionNo, 28);
        sViewsWithIds.put(R.id.frameLayout, 29);
        sViewsWithIds.put(R.id.cseMainLayout, 30);
        sViewsWithIds.put(R.id.selectableViewHome, 31);
        sViewsWithIds.put(R.id.selectableViewHomeIcon, 32);
        sViewsWithIds.put(R.id.homeLabel, 33);
        sViewsWithIds.put(R.id.selectableViewMarket, 34);
        sViewsWithIds.put(R.id.selectableViewMarketIcon, 35);
        sViewsWithIds.put(R.id.marketLabel, 36);
        sViewsWithIds.put(R.id.optionsRoundButton, 37);
        sViewsWithIds.put(R.id.optionsLargeLabel, 38);
        sViewsWithIds.put(R.id.optionsSmallLabel, 39);
        sViewsWithIds.put(R.id.selectableViewAnnouncement, 40);
        sViewsWithIds.put(R.id.selectableViewAnnouncementIcon, 41);
        sViewsWithIds.put(R.id.watchListLabel, 42);
        sViewsWithIds.put(R.id.selectableViewNotification, 43);
        sViewsWithIds.put(R.id.selectableViewNotificationIcon, 44);
        sViewsWithIds.put(R.id.notificationCount, 45);
        sViewsWithIds.put(R.id.notificationLabel, 46);
    }

    public HomeLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and returns an array of 47 slots, indexes 0 to 46; no include
        // layouts are passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 47, null, sViewsWithIds));
    }

    private HomeLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives the views it keeps as fields, each picked by a fixed slot index. The
        // order of these arguments must match the base constructor's parameter order.
        super(bindingComponent, root, 0, (TextView) bindings[20], (ImageView) bindings[16], (TextView) bindings[7],
                (LinearLayout) bindings[30], (TextView) bindings[18], (TextView) bindings[22], (TextView) bindings[17],
                (FrameLayout) bindings[29], (FrameLayout) bindings[13], (TextView) bindings[33], (ImageView) bindings[21],
                (ImageView) bindings[23], (ImageView) bindings[27], (ImageView) bindings[25], (TextView) bindings[26],
                (LinearLayout) bindings[10], (LinearLayout) bindings[8], (LinearLayout) bindings[9],
                (LinearLayout) bindings[12], (LinearLayout) bindings[11], (TextView) bindings[36], (TextView) bindings[24],
                (TextView) bindings[45], (TextView) bindings[46], (LinearLayout) bindings[19], (TextView) bindings[38],
                (LinearLayout) bindings[14], (ImageView) bindings[37], (TextView) bindings[39], (LinearLayout) bindings[40],
                (ImageView) bindings[41], (ImageView) bindings[31], (ImageView) bindings[32], (LinearLayout) bindings[34],
                (ImageView) bindings[35], (LinearLayout) bindings[43], (ImageView) bindings[44], (LinearLayout) bindings[15],
                (LinearLayout) bindings[1], (TextView) bindings[28], (TextView) bindings[42]);
        // Sets all bits while construction continues; this is overwritten with 2 below, before the
        // first rebind is requested.
        this.mDirtyFlags = -1;
        // The tags of the bound views are cleared, and this binding is then stored under
        // R.id.dataBinding on root, so it can be found from the root view.
        this.announcementView.setTag((Object) null);
        this.watchListView.setTag((Object) null);
        this.refreshView.setTag((Object) null);
        this.marketTabView.setTag((Object) null);
        this.notificationTabView.setTag((Object) null);
        this.announcementTabView.setTag((Object) null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        // mboundView1 holds slot 2, not slot 1; slot 1 goes to the base constructor.
        this.mboundView1 = (TextView) bindings[2];
        this.mboundView1.setTag((Object) null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag((Object) null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag((Object) null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag((Object) null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag((Object) null);
        this.homeView.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        // Each number matches a handleClick case: 1 home, 2 eConnect, 3 myCSE, 4 IPO, 5 account
        // opening, 6 notification, 7 announcement, 8 refresh, 9 market tab, 10 watch list, 11
        // announcement tab, 12 notification tab.
        this.mCallback11 = new HandlerClickCallback(this, 11);
        this.mCallback6 = new HandlerClickCallback(this, 6);
        this.mCallback2 = new HandlerClickCallback(this, 2);
        this.mCallback12 = new HandlerClickCallback(this, 12);
        this.mCallback9 = new HandlerClickCallback(this, 9);
        this.mCallback5 = new HandlerClickCallback(this, 5);
        this.mCallback1 = new HandlerClickCallback(this, 1);
        this.mCallback8 = new HandlerClickCallback(this, 8);
        this.mCallback4 = new HandlerClickCallback(this, 4);
        this.mCallback10 = new HandlerClickCallback(this, 10);
        this.mCallback7 = new HandlerClickCallback(this, 7);
        this.mCallback3 = new HandlerClickCallback(this, 3);
        // Bit 2 is set under the same lock that executeBindings and hasPendingBindings use to read
        // the flags.
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // Requested after bit 2 is set, so the first executeBindings attaches all twelve listeners.
        requestRebind();
    }

    @Override
    public final void handleClick(int i, View view) {
        // Each case reads mViewModel once into a local and ignores the click when it is null, so
        // clicks that arrive before setViewModel do nothing.
        switch (i) {
            case 1:
                HomeViewModel viewModel = this.mViewModel;
                // The expression (x == null ? 0 : 1) != 0 is just a non-null test.
                if ((viewModel == null ? 0 : 1) != 0) {
                    viewModel.homeClick.setValue(Boolean.TRUE);
                    return;
                }
                return;
            case 2:
                HomeViewModel viewModel2 = this.mViewModel;
                if ((viewModel2 == null ? 0 : 1) != 0) {
                    viewModel2.eConnectClick.setValue(Boolean.TRUE);
                    return;
                }
                return;
            case 3:
                HomeViewModel viewModel3 = this.mViewModel;
                if ((viewModel3 == null ? 0 : 1) != 0) {
                    viewModel3.myCseClick.setValue(Boolean.TRUE);
                    return;
                }
                return;
            case 4:
                HomeViewModel viewModel4 = this.mViewModel;
                if ((viewModel4 == null ? 0 : 1) != 0) {
                    viewModel4.ipoClick.setValue(Boolean.TRUE);
                    return;
                }
                return;
            case 5:
                HomeViewModel viewModel5 = this.mViewModel;
                if ((viewModel5 == null ? 0 : 1) != 0) {
                    viewModel5.accountOpeningClick.setValue(Boolean.TRUE);
                    return;
                }
                return;
            case 6:
                HomeViewModel viewModel6 = this.mViewModel;
                if ((viewModel6 == null ? 0 : 1) != 0) {
                    viewModel6.notificationClick.setValue(Boolean.TRUE);
                    return;
                }
                return;
            case 7:
                HomeViewModel viewModel7 = this.mViewModel;
                if ((viewModel7 == null ? 0 : 1) != 0) {
                    viewModel7.announcementClick.setValue(Boolean.TRUE);
                    return;
                }
                return;
            case 8:
                HomeViewModel viewModel8 = this.mViewModel;
                if ((viewModel8 == null ? 0 : 1) != 0) {
                    // The refresh button calls a method rather than setting a click value.
                    viewModel8.refresh();
                    return;
                }
                return;
            case 9:
                HomeViewModel viewModel9 = this.mViewModel;
                if ((viewModel9 != null ? 1 : 0) != 0) {
                    // Tab clicks keep the tabs exclusive: the other three tabs are set to FALSE
                    // first, and then this tab is set to TRUE.
                    viewModel9.homeTab.setValue(Boolean.FALSE);
                    viewModel9.announcementTab.setValue(Boolean.FALSE);
                    viewModel9.notificationTab.setValue(Boolean.FALSE);
                    // Only a null or FALSE market value is set to TRUE. For example, with
                    // marketTab and homeTab both TRUE, a click sets homeTab to FALSE and leaves
                    // marketTab TRUE with no second setValue.
                    if (viewModel9.marketTab.getValue() == null || !viewModel9.marketTab.getValue().booleanValue()) {
                        viewModel9.marketTab.setValue(Boolean.TRUE);
                        return;
                    }
                    return;
                }
                return;
            case 10:
                HomeViewModel viewModel10 = this.mViewModel;
                if ((viewModel10 == null ? 0 : 1) != 0) {
                    viewModel10.watchListClick.setValue(Boolean.TRUE);
                    return;
                }
                return;
            case 11:
                HomeViewModel viewModel11 = this.mViewModel;
                if ((viewModel11 != null ? 1 : 0) != 0) {
                    // Same pattern, for the announcement tab.
                    viewModel11.homeTab.setValue(Boolean.FALSE);
                    viewModel11.marketTab.setValue(Boolean.FALSE);
                    viewModel11.notificationTab.setValue(Boolean.FALSE);
                    if (viewModel11.announcementTab.getValue() == null || !viewModel11.announcementTab.getValue().booleanValue()) {
                        viewModel11.announcementTab.setValue(Boolean.TRUE);
                        return;
                    }
                    return;
                }
                return;
            case 12:
                HomeViewModel viewModel12 = this.mViewModel;
                if ((viewModel12 != null ? 1 : 0) != 0) {
                    // Same pattern, for the notification tab. No case in this switch ever sets
                    // homeTab to TRUE.
                    viewModel12.homeTab.setValue(Boolean.FALSE);
                    viewModel12.announcementTab.setValue(Boolean.FALSE);
                    viewModel12.marketTab.setValue(Boolean.FALSE);
                    if (viewModel12.notificationTab.getValue() == null || !viewModel12.notificationTab.getValue().booleanValue()) {
                        viewModel12.notificationTab.setValue(Boolean.TRUE);
                        return;
                    }
                    return;
                }
                return;
            // Unknown numbers are ignored.
            default:
                return;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and then zeroing the flags under the lock means a flag set while bindings run is
        // kept for the next pass rather than lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only flag 2 attaches listeners. A pass with only flag 1 set, as after setViewModel,
        // changes no view, because the listeners read mViewModel at click time.
        if ((dirtyFlags & 2) != 0) {
            // Pairs of view and callback: announcementView 7, watchListView 10, refreshView 8,
            // marketTabView 9, notificationTabView 12, announcementTabView 11, mboundView1 2,
            // mboundView3 to mboundView6 get 3 to 6, and homeView 1.
            this.announcementView.setOnClickListener(this.mCallback7);
            this.watchListView.setOnClickListener(this.mCallback10);
            this.refreshView.setOnClickListener(this.mCallback8);
            this.marketTabView.setOnClickListener(this.mCallback9);
            this.notificationTabView.setOnClickListener(this.mCallback12);
            this.announcementTabView.setOnClickListener(this.mCallback11);
            this.mboundView1.setOnClickListener(this.mCallback2);
            this.mboundView3.setOnClickListener(this.mCallback3);
            this.mboundView4.setOnClickListener(this.mCallback4);
            this.mboundView5.setOnClickListener(this.mCallback5);
            this.mboundView6.setOnClickListener(this.mCallback6);
            this.homeView.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any flag remains, including the initial 2 until the first
            // executeBindings runs.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setViewModel(HomeViewModel viewModel) {
        // The next click uses the new model whatever the flags hold, since handleClick reads this
        // field directly.
        this.mViewModel = viewModel;
        synchronized (this) {
            // Marks bit 1 under the lock before requestRebind() is called.
            this.mDirtyFlags |= 1;
        }
        // Observers of property 7 are notified before the rebind is requested.
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never mark anything dirty.
        return false;
    }
}

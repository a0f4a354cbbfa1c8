/*
 * Data binding for the fingerprint screen. It maps layout views into fields, attaches a click
 * listener to the button, and on a click sets the view model's result to true. Setters and
 * invalidateAll set bits in dirtyFlags under the instance lock and call requestRebind;
 * executeBindings later takes and clears those bits. A click is dropped when no view model is set
 * or when it comes within ClickThrottle.MIN_INTERVAL of the last accepted click.
 */
package unnamed;

import android.os.SystemClock;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import javax.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lk.efutures.R;

public class FingerprintBinding extends PromoBinding implements BindingClickListener.Listener {
    /**
     * Maps view ids to slots in the array built by mapBindings; slots 0 and 1, the root scroll
     * view and the button, have no entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ScrollView scrollView;
    public final View.OnClickListener clickListener;
    /**
     * Bit 0x2 means the click listener still needs attaching and bit 0x1 means the view model
     * changed; every method that reads or writes this field does so under synchronized(this).
     */
    public long dirtyFlags = -1L;
    /**
     * Starts at 0, so the first click is accepted once elapsedRealtime has reached MIN_INTERVAL.
     */
    private long lastClickTime;

    static {
        sViewsWithIds.put(R.id.biometricInstruction, 2);
        sViewsWithIds.put(R.id.frameLayout, 3);
        sViewsWithIds.put(R.id.determinateBar, 4);
        sViewsWithIds.put(R.id.biometricIImage, 5);
        sViewsWithIds.put(R.id.fpDescription, 6);
        sViewsWithIds.put(R.id.timerValues, 7);
    }

    public FingerprintBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FingerprintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the base constructor in parameter order, not slot order: slots 5, 2, 1, 4,
        // 6, 3 and then 7.
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (TextView) bindings[2]
                , (Button) bindings[1]
                , (ImageView) bindings[4]
                , (TextView) bindings[6]
                , (FrameLayout) bindings[3]
                , (TextView) bindings[7]
        );
        this.button.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so it can be found again
        // from the view.
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new BindingClickListener(this, 1);
        synchronized (this) {
            // Marks the listener attachment as pending before requestRebind schedules a binding
            // pass.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * field changes are not observed
     */
    @SuppressWarnings("SameReturnValue")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false for every field means no field change ever causes a rebind.
        return false;
    }

    /**
     * executes the pending bindings
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags under the lock means bits set during this pass are
            // kept for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Only bit 0x2 triggers work here, so a pass after setViewModel alone, with only 0x1 set,
        // attaches nothing.
        if ((dirtyFlags & 2) != 0) {
            this.button.setOnClickListener(this.clickListener);
        }
    }

    /**
     * checks whether bindings are pending
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void onItemClick(int position, View view) {
        // localize variables for thread safety
        // viewModel
        FingerprintViewModel fingerprintViewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (fingerprintViewModel != null);
        if (viewModelJavaLangObjectNull) {
            // ignore clicks arriving faster than the minimum interval
            long now = SystemClock.elapsedRealtime();
            // If the last accepted click was at time t, any click before t + MIN_INTERVAL is
            // ignored and lastClickTime stays at t.
            if (now - lastClickTime >= ClickThrottle.MIN_INTERVAL) {
                lastClickTime = now;
                fingerprintViewModel.result.setValue(Boolean.TRUE);
            }
        }
    }

    /**
     * setter for view model
     *
     * @param viewModel view model
     */
    @Override
    public void setViewModel(@Nullable FingerprintViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // The OR keeps a pending 0x2 bit in place.
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of ORing, so a pending 0x1 bit is cleared and only the listener
            // attachment is queued.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, so the view model can only be set through setViewModel.
        return false;
    }
}

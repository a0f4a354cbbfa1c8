/*
 * Binds a screen that holds a toolbar, a progress bar, a web view, options and button layouts, a
 * description text and an action button. The constructor fills the base class's view slots,
 * creates a click callback and marks it pending. executeBindings later attaches that callback to
 * the action button, and a click sets the view model's buttonClicked to true.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lk.efutures.R;

public class ContentWebViewBinding extends ContentWebViewBindingBase
    implements HandlerClickCallback.Listener {

    /**
     * Maps view ids to indexes in the bindings array returned by mapBindings. Indexes 0 and 1,
     * which the constructor reads as the root layout and the action button, are not listed.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static
    {
        VIEW_IDS.put(R.id.toolBar, 2);
        VIEW_IDS.put(R.id.progressBar, 3);
        VIEW_IDS.put(R.id.webView, 4);
        VIEW_IDS.put(R.id.optionsLayout, 5);
        VIEW_IDS.put(R.id.buttonLayout, 6);
        VIEW_IDS.put(R.id.myCSEDescription, 7);
    }
    public final LinearLayout rootLayout;
    public final View.OnClickListener callback;
    /**
     * Pending-change bits: setViewModel sets 0x1 and the constructor sets 0x2 for the click
     * listener. executeBindings takes and clears all bits under the lock.
     */
    public long mDirtyFlags = -1;

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 leads to work, so the listener is attached once after construction and a
        // new view model binds nothing here.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(callback);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(WebViewViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.notifyPropertyChanged(7);
        super.requestRebind();
    }

    public ContentWebViewBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the size of the bindings array, covering indexes 0 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    private ContentWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[5]
            , (ProgressBar) bindings[3]
            , (View) bindings[2]
            , (WebView) bindings[4]
            );
        actionButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.callback = new HandlerClickCallback(this, 1);
        synchronized(this) {
            // Plain assignment replaces the -1 field default, leaving only the listener bit
            // pending.
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void handleClick(int callbackId, View callbackArg) {
        // localize variables for thread safety
        WebViewViewModel viewModel = this.viewModel;

        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Clicks that arrive before a view model is set are dropped.
        if (viewModelJavaLangObjectNull) {
            viewModel.buttonClicked.setValue(Boolean.TRUE);
        }
    }
}

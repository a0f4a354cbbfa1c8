/*
 * Base of the data binding for the web-view screen. It keeps the layout's views, which a subclass
 * constructor passes in, plus the view model. setVariable accepts no variable, so the model
 * reaches the binding only through the abstract setViewModel that each subclass supplies.
 * invalidateAll only schedules a rebind.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of activity_web_view: the tool bar with its back arrow, the web view with its
 * progress bar, and the registration panel (a message and one action button).
 */
public abstract class ContentWebViewBindingBase extends ViewDataBinding {
    public final LinearLayout buttonLayout;
    public final TextView actionButton;
    public final TextView messageText;
    public final LinearLayout registrationLayout;
    public final ProgressBar progressBar;
    public final View toolbar;
    public final WebView webView;

    public WebViewViewModel viewModel;

    public ContentWebViewBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                     LinearLayout buttonLayout, TextView actionButton, TextView messageText,
                                     LinearLayout registrationLayout, ProgressBar progressBar, View toolbar,
                                     WebView webView) {
        // localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.buttonLayout = buttonLayout;
        this.actionButton = actionButton;
        this.messageText = messageText;
        this.registrationLayout = registrationLayout;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    public abstract void setViewModel(WebViewViewModel viewModel);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public void invalidateAll() {
        // requestRebind queues executeBindings for a later frame instead of running it now, so
        // several invalidations close together lead to a single binding pass.
        requestRebind();
    }
}

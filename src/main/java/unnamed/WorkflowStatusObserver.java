package unnamed;

import androidx.lifecycle.Observer;
import com.lk.efutures.ui.webview.WebViewActivity;

/**
 * Loads the page: true posts the session tokens with it, false opens it plainly.
 */
public final class WorkflowStatusObserver implements Observer {
    public final WebViewActivity activity;

    public WorkflowStatusObserver(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        activity.loadWebPage((Boolean) value);
    }
}

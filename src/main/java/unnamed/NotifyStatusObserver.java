/*
 * Shows each observed value as a toast on the web view activity.
 */
package unnamed;

import androidx.lifecycle.Observer;
import com.lk.efutures.ui.webview.WebViewActivity;

/**
 * Shows a short notice.
 */
public final class NotifyStatusObserver implements Observer {
    public final WebViewActivity activity;

    public NotifyStatusObserver(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        // The value is cast to String and handed to the shared ToastHelper instance.
        ToastHelper.getInstance().showToast(activity, (String) value);
    }
}

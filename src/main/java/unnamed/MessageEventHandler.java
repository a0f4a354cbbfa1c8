/*
 * Passes each string result straight to WebViewActivity.showMessage, which presents it; this
 * handler adds no filtering or formatting of its own.
 */
package unnamed;

import com.lk.efutures.ui.webview.WebViewActivity;

/**
 * Shows a message in a dialog.
 */
public final class MessageEventHandler implements ValueListener.ResultCallback<String> {
    public final WebViewActivity activity;

    public MessageEventHandler(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String value) {
        activity.showMessage(value);
    }
}

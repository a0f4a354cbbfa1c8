/*
 * Handles an error event on the web view screen by showing the message and then leaving the page.
 */
package unnamed;

import com.lk.efutures.ui.webview.WebViewActivity;

/**
 * Shows an error and leaves the page.
 */
public final class ErrorEventHandler implements ValueListener.ResultCallback<String> {
    public final WebViewActivity activity;

    public ErrorEventHandler(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String value) {
        activity.showMessage(value);
        // Runs after showMessage, so the message is raised before the back handling.
        activity.handleBack();
    }
}

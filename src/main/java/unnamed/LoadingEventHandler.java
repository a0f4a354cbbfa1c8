/*
 * Turns each Boolean result into the progress bar's visibility: true shows it, and false sets
 * GONE, freeing its layout space; null throws on unboxing.
 */
package unnamed;

import android.view.View;
import com.lk.efutures.ui.webview.WebViewActivity;

/**
 * Shows or hides the progress bar.
 */
public final class LoadingEventHandler implements ValueListener.ResultCallback<Boolean> {
    public final WebViewActivity activity;

    public LoadingEventHandler(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Boolean value) {
        activity.binding.progressBar.setVisibility(value ? View.VISIBLE : View.GONE);
    }
}

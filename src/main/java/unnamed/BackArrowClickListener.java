package unnamed;

import android.view.View;

import com.lk.efutures.ui.webview.WebViewActivity;

/**
 * The tool bar's back arrow: goes back as the back key does.
 */
public final class BackArrowClickListener implements View.OnClickListener {
    public final WebViewActivity activity;

    public BackArrowClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.handleBack();
    }
}

package unnamed;

import androidx.lifecycle.Observer;
import com.lk.efutures.ui.webview.WebViewActivity;

/**
 * The registration panel's button: starts the session that the page is posted with.
 */
public final class RegistrationStatusObserver implements Observer {
    public final WebViewActivity activity;

    public RegistrationStatusObserver(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        activity.initAuthSession();
    }
}

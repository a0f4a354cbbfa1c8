package unnamed;

import android.view.View;
import androidx.lifecycle.Observer;
import com.lk.efutures.ui.webview.WebViewActivity;

/**
 * Whether the user's account is registered for the page: the registration panel shows only
 * while it isn't.
 */
public final class AccountStatusObserver implements Observer {
    public final WebViewActivity activity;

    public AccountStatusObserver(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        activity.binding.registrationLayout.setVisibility((Boolean) value ? View.GONE : View.VISIBLE);
    }
}

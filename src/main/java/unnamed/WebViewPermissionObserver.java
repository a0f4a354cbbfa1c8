/*
 * Handles a permission result for WebViewActivity. A grant calls checkSessionAndLoad, and a denial
 * shows the denial message and then calls handleBack.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;
import com.lk.efutures.ui.webview.WebViewActivity;

import java.util.Objects;

public final class WebViewPermissionObserver implements ActivityResultCallback {
    public final WebViewActivity activity;
    @Override
    public final void onActivityResult(Object value) {
        Objects.requireNonNull(activity);
        // The result is unboxed from a Boolean, so it must be a non-null Boolean.
        if((Boolean)value) {
            activity.checkSessionAndLoad();
        } else {
            activity.showMessage(DialogMessage.PERMISSION_DENIAL_MESSAGE.toMessageObject()
                    .getMessage());
            activity.handleBack();
        }
    }

    public WebViewPermissionObserver(WebViewActivity activity) {
        this.activity = activity;
    }
}

/*
 * Callback for an SDK link result: whatever value arrives, it only dismisses the link screen's
 * dialog.
 */
package unnamed;

import com.lk.efutures.ui.sdklink.SDKLinkActivity;

public final class AppLinkSuccessListener implements ValueListener.ResultCallback {
    public final SDKLinkActivity activity;

    public AppLinkSuccessListener(SDKLinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object obj) {
        activity.dismissDialog();
    }
}

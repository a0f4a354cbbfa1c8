/*
 * Shows any result as a message on the SDK link screen; String.valueOf turns a null result into
 * the text "null".
 */
package unnamed;

import com.lk.efutures.ui.sdklink.SDKLinkActivity;

public final class SdkLinkResultListener implements ValueListener.ResultCallback {
    public final SDKLinkActivity activity;

    public SdkLinkResultListener(SDKLinkActivity sDKLinkActivity) {
        this.activity = sDKLinkActivity;
    }

    @Override
    public final void onResult(Object obj) {
        AppBaseActivity baseActivity = this.activity;
        baseActivity.showMessage(String.valueOf(obj));
    }
}

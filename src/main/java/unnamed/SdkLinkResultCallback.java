/*
 * Result callback that hides the SDK link activity's progress indicator, passing false and an
 * empty string, whatever the result value.
 */
package unnamed;

import com.lk.efutures.ui.sdklink.SDKLinkActivity;

public final class SdkLinkResultCallback implements ValueListener.ResultCallback {
    public final SDKLinkActivity activity;

    public SdkLinkResultCallback(SDKLinkActivity sDKLinkActivity) {
        this.activity = sDKLinkActivity;
    }

    @Override
    public final void onResult(Object obj) {
        this.activity.showProgress(false, "");
    }
}

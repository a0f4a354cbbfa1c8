/*
 * Callback that calls showProgress(false, "") on the mobile verification activity whenever a
 * result arrives, whatever its value.
 */
package unnamed;

import com.lk.efutures.ui.verify.mobile.VerifyMobileActivity;

public final class MobileVerifyCallback implements ValueListener.ResultCallback {
    public final VerifyMobileActivity activity;

    @Override
    public final void onResult(Object obj) {
        this.activity.showProgress(false, "");
    }

    public MobileVerifyCallback(VerifyMobileActivity verifyMobileActivity) {
        this.activity = verifyMobileActivity;
    }
}

/*
 * Callback that shows any result for the mobile verification screen as a message, converted with
 * String.valueOf so that a null result appears as the text "null".
 */
package unnamed;

import com.lk.efutures.ui.verify.mobile.VerifyMobileActivity;

import java.util.Objects;

public final class VerifyMobileResultListener implements ValueListener.ResultCallback {

    public final VerifyMobileActivity activity;

    public VerifyMobileResultListener(VerifyMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object obj) {
        AppBaseActivity baseActivity = activity;
        Objects.requireNonNull(baseActivity);
        baseActivity.showMessage(String.valueOf(obj));
    }
}

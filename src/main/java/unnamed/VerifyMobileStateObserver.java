/*
 * Hides the verify-mobile screen's keyboard on every result it receives, whatever the Boolean is,
 * even null, because onResult never reads the value.
 */
package unnamed;

import com.lk.efutures.ui.verify.mobile.VerifyMobileActivity;

/**
 * A request starts: the keyboard goes away.
 */
public final class VerifyMobileStateObserver implements ValueListener.ResultCallback<Boolean> {
    public final VerifyMobileActivity activity;

    public VerifyMobileStateObserver(VerifyMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Boolean value) {
        activity.hideKeyboard();
    }
}

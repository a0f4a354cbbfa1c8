/*
 * Forwards each loading value, true or false, to the activity's showProgress with an empty label,
 * so the indicator follows the flag.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.lk.efutures.ui.verify.mobile.VerifyMobileActivity;


public final class VerifyMobileLoadingObserver implements Observer<Boolean> {
    public final VerifyMobileActivity activity;

    public VerifyMobileLoadingObserver(VerifyMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean value) {
        activity.showProgress(value, "");
    }
}

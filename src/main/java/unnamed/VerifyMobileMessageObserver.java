/*
 * Passes each text unchanged to the activity's showMessage. Unlike a ValueListener, it reacts to
 * every value it gets, including the last one again when observation restarts.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.lk.efutures.ui.verify.mobile.VerifyMobileActivity;

/**
 * Why a code could not be sent.
 */
public final class VerifyMobileMessageObserver implements Observer<String> {
    public final VerifyMobileActivity activity;

    public VerifyMobileMessageObserver(VerifyMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String value) {
        activity.showMessage(value);
    }
}

/*
 * Watches the outcome of a mobile number request and shows its error text on the mobile screen
 * only when the result's state is false; a successful result does nothing here.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.ui.mobile.MobileActivity;

/**
 * A failed result is shown.
 */
public final class MobileResultObserver implements Observer<CSEResult<Boolean>> {
    public final MobileActivity activity;

    public MobileResultObserver(MobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(CSEResult<Boolean> result) {
        if (!result.getState()) {
            activity.showMessage(result.getError());
        }
    }
}
